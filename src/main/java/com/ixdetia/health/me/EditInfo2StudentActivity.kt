/*
 * An activity that lets a student edit their profile: school, name, school type, grade and class,
 * student number and avatar. observeViewModel loads the stored user and fillView copies it into
 * the form and into userTemp. The pickers in onClick write their choices into both the form and
 * userTemp, and a shared text watcher enables the save button. Save then adds the typed fields to
 * userTemp and sends it through the view model. A new avatar comes back from the photo activity as
 * a file path, is decoded, uploaded on a background thread, and then shown. fillView reads
 * mBinding, so it depends on initViewBinding having inflated the layout first.
 */
package com.ixdetia.health.me

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.app.Dialog
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixdetia.basekit.ui.BaseActivity
import com.ixdetia.health.R
import com.ixdetia.health.common.GradeUtils
import com.ixdetia.health.weight.DialogUtils
import com.ixdetia.health.common.UpLoad_face_Thread
import com.ixdetia.health.common.takephoto.IxdetiaTakePhotoActivity
import com.ixdetia.health.databinding.ActivityEditInfoStudentBinding
import com.ixdetia.health.event.UserChangeEvent
import com.ixdetia.health.userinfo.UserInfo
import com.ixdetia.health.userinfo.UserInfoViewModel
import com.ixdetia.health.userinfo.UserManager
import com.ixdetia.health.utils.ToastUtils
import com.ixdetia.health.utils.Utils
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.FileInputStream
import org.greenrobot.eventbus.EventBus

class EditInfo2StudentActivity : BaseActivity(), View.OnClickListener {
    private lateinit var mBinding: ActivityEditInfoStudentBinding
    /**
     * The stored user as loaded in observeViewModel; save reuses its phone number.
     */
    private lateinit var user: UserInfo
    /**
     * The edited copy that save sends. It starts empty, gets grade, class and school type from
     * fillView and the pickers, and gets name, school, phone and student number at save time.
     */
    private var userTemp: UserInfo = UserInfo()

    private val mUserInfoViewModel: UserInfoViewModel by viewModels()
    /**
     * -1 means no school type is known yet, and the grade picker refuses to open until it is set;
     * the value 5 hides the grade and student number fields.
     */
    private var mIndexSchoolType: Int = -1  // 0 幼儿园；1 小学；2 初中；3 高中；4 大学；5 社团


    override fun observeViewModel() {
        // The !! throws if no user is stored.
        user = UserManager.getUser()!!
        fillView()
    }

    override fun initViewBinding() {
        mBinding = ActivityEditInfoStudentBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Shows the current avatar at once; fillView later reloads it through Utils with a default
        // avatar based on role.
        val userInfo = UserManager.user()
        if (null != userInfo) {
            Glide.with(mBinding.ivAvator.context)
                    .load(userInfo.avator)
                    .apply(RequestOptions().circleCrop())
                    .into(mBinding.ivAvator)
        }

        mBinding.ivAvatorMask.setOnClickListener(this)  // 设置头像
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvSave.setOnClickListener { save() }
        mBinding.etGrade.setOnClickListener(this)  // 年级
        mBinding.etSchoolType.setOnClickListener(this)  // 学校机构类型

        // One watcher is shared by four fields, so an edit in any of them re-runs verify and
        // updates the save button.
        val tw = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                verify()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }

        // etSchoolType is not watched, but a school type pick still triggers verify because that
        // branch also calls setText on etGrade.
        mBinding.etSchool.addTextChangedListener(tw)
        mBinding.etName.addTextChangedListener(tw)
        mBinding.etGrade.addTextChangedListener(tw)
        mBinding.etStudentNum.addTextChangedListener(tw)
    }

    /**
     * 验证数据
     */
    fun verify() {
        // Each check is ANDed in. Example: school type "社团" with school and name filled enables
        // save even though grade and student number are empty, because both of those fields are
        // hidden.
        var isOK = true
        isOK = isOK && (mBinding.etSchool.text.isNotEmpty())
        isOK = isOK && (mBinding.etName.text.isNotEmpty())
        // A hidden field counts as satisfied, so an empty hidden grade or student number does not
        // block saving.
        isOK = isOK && (mBinding.etGrade.text.isNotEmpty() || mBinding.etGrade.visibility == View.GONE)
        isOK = isOK && (mBinding.etStudentNum.text.isNotEmpty() || mBinding.etStudentNum.visibility == View.GONE)
        isOK = isOK && mBinding.etSchoolType.text.isNotEmpty()


        mBinding.tvSave.isEnabled = isOK
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.et_school_type -> {
                GradeUtils.showSchoolType(this@EditInfo2StudentActivity) {
                    // Picking the same type again does nothing, so the grade already chosen is
                    // kept.
                    if (mIndexSchoolType != it){
                        mIndexSchoolType = it
                        if (it == 5) {    // 社团
                            mBinding.tvLabelGrade.visibility = View.GONE
                            mBinding.etGrade.visibility = View.GONE
                            mBinding.tvLabelStudentNum.visibility = View.GONE
                            mBinding.etStudentNum.visibility = View.GONE
                        } else {
                            mBinding.tvLabelGrade.visibility = View.VISIBLE
                            mBinding.etGrade.visibility = View.VISIBLE
                            mBinding.tvLabelStudentNum.visibility = View.VISIBLE
                            mBinding.etStudentNum.visibility = View.VISIBLE
                        }

                        mBinding.etSchoolType.setText(GradeUtils.getSchoolType(it))
                        // Clears the grade because its options depend on the school type; this
                        // also fires the watcher, which disables save until a grade is picked
                        // again (unless the grade field is hidden).
                        mBinding.etGrade.setText("")

                        userTemp.schoolModel = GradeUtils.getSchoolType(it)
                    }
                }
            }

            R.id.et_grade -> {
                // The grade and class lists are built from mIndexSchoolType, so a school type has
                // to be chosen first.
                if (mIndexSchoolType == -1) {
                    ToastUtils.showToast("请先选择学龄")
                    return
                }

                GradeUtils.showSelectGradeAndClazz(
                    this@EditInfo2StudentActivity,
                    mIndexSchoolType
                ) { gradeIndex, clazzIndex ->
                    mBinding.etGrade.setText(
                        GradeUtils.getGrade(gradeIndex, mIndexSchoolType) + "/" + GradeUtils.getClazz(
                            clazzIndex
                        )
                    )
                    // The picker indices are 0-based but are stored 1-based: gradeIndex 0 and
                    // clazzIndex 2 become grade "1" and clazz "3".
                    userTemp.grade = (gradeIndex + 1).toString()
                    userTemp.clazz = (clazzIndex + 1).toString()
                }
            }

            R.id.iv_avator_mask -> {  // 设置头像
                DialogUtils.showSelectTwo(
                    this@EditInfo2StudentActivity,
                    "拍照",
                    "相册",
                    object : DialogUtils.OnSelectCallback {
                        override fun onSelectCallback(dialog: Dialog, position: Int) {
                            // The photo activity starts only when the permission request emits
                            // true; if it emits false, nothing happens.
                            RxPermissions(this@EditInfo2StudentActivity).request(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ).subscribe {
                                if (it) {
                                    val intent = Intent(
                                        this@EditInfo2StudentActivity,
                                        IxdetiaTakePhotoActivity::class.java
                                    )
                                    // The position of the option chosen in the dialog is passed on
                                    // unchanged as the "type" extra.
                                    intent.putExtra("type", position)  // 拍照或相册
                                    Log.e("DDD", "toStartfor result")
                                    // Request code 233 is matched in onActivityResult to handle
                                    // the picked image.
                                    startActivityForResult(intent, 233)
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * 保存修改
     */
    private fun save() {
        // Grade, class and school type are not read here; they come from what fillView or the
        // pickers already put into userTemp.
        userTemp.name = mBinding.etName.text.toString()
        userTemp.school = mBinding.etSchool.text.toString()
        // Copied from the loaded user, because the form has no phone field.
        userTemp.phoneNum = user.phoneNum

        // Sent even when the field is hidden, holding whatever text it still contains.
        userTemp.studentnumber = mBinding.etStudentNum.text.toString()

        // Only the result "0" counts as success and closes the screen; any other result shows a
        // toast and leaves the form open.
        mUserInfoViewModel.updateUserInfo(userTemp) {
            if ("0" == it) {
                ToastUtils.showToast("修改成功")
                finish()
            } else {
                ToastUtils.showToast("修改失败，请重试")
            }
        }
    }


    private fun fillView() {
        mBinding.etSchool.setText(user.school)
        mBinding.etName.setText(user.name)
        mBinding.etSchoolType.setText(user.schoolModel)

        // 初始化年级
        mBinding.etGrade.setText(GradeUtils.getInfoGrade(user))
        // Seeds userTemp so that an unchanged grade, class and school type are still sent on save.
        userTemp.grade = user.grade
        userTemp.clazz = user.clazz
        userTemp.schoolModel = user.schoolModel


        // 初始化学号
        mBinding.etStudentNum.setText(user.studentnumber)
        user.studentnumber?.let {
            mBinding.etStudentNum.setText(it)
        }


        // 根据学校类型确定索引，社团不显示年级和学号
        user.schoolModel?.let {
            if ("幼儿园" == it) {
                mIndexSchoolType = 0
            } else if ("小学" == it) {
                mIndexSchoolType = 1
            } else if ("初中" == it) {
                mIndexSchoolType = 2
            } else if ("高中" == it) {
                mIndexSchoolType = 3
            } else if ("大学" == it) {
                mIndexSchoolType = 4
            } else if ("社团" == it) {
                mIndexSchoolType = 5
                mBinding.tvLabelGrade.visibility = View.GONE
                mBinding.etGrade.visibility = View.GONE
                mBinding.tvLabelStudentNum.visibility = View.GONE
                mBinding.etStudentNum.visibility = View.GONE
            }
        }


        //加载图片
        val url = Utils.getSelfAvatorUrl(user)
        // If loading fails, the default avatar for the user's role is shown instead.
        Glide.with(mBinding.ivAvator)
            .load(url)
            .apply(RequestOptions().circleCrop().error(Utils.getDefaultAvator(user.role)))
            .into(mBinding.ivAvator)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("DDD", "onActivityResult,requestCode1=${requestCode},resultCode=${resultCode}")
        // Only request 233 is handled; other results just reach the super call.
        when (requestCode) {
            233 -> {  // 上传头像
                if (resultCode == Activity.RESULT_OK) {
                    // The photo activity returns the image file path in the "path" extra; the !!
                    // throws if no Intent comes back.
                    var path = data!!.getStringExtra("path")
                    var file = File(path)
                    Log.e("DDD", "edituser path=${path},file exits=${file.exists()}")
                    if (file.exists()) {
                        // The upload address carries the current user's phone number plus a
                        // signature that Utils.sign computes from that number.
                        var phoneNumber = UserManager.getUser()?.phoneNum
                        var url =
                            "http://uploads.example:9883/postimg.aspx?phonenum=${phoneNumber}"
                        val sign = Utils.sign(phoneNumber)
                        url = "$url&sign=$sign"

                        // The thread is given the URL and the decoded bitmap, which is null if
                        // decoding failed. Its callback does its UI work through runOnUiThread, so
                        // it may be invoked from the upload thread.
                        val upLoad_face_thread = UpLoad_face_Thread(
                            url, readBitmap_path(
                                file.toString()
                            )
                        ) {
                            runOnUiThread {
                                if (it) {
                                    Log.e("DDD", "上传头像成功")
                                    Glide.with(mBinding.ivAvator.context)
                                        .load(Uri.fromFile(File(path)).toString())
                                        .apply(RequestOptions().circleCrop())
                                        .into(mBinding.ivAvator)
                                } else {
                                    ToastUtils.showToast("上传失败，请重试")
                                }

                                // The loading indicator is hidden and UserChangeEvent is posted
                                // after both success and failure.
                                hideLoading()
                                EventBus.getDefault().post(UserChangeEvent())

                            }
                        }

                        // showLoading is called before the thread starts, so the indicator is up
                        // before the callback calls hideLoading.
                        runOnUiThread(Runnable {
                            showLoading()
                        })
                        upLoad_face_thread.start()

                    }
                }
            }
        }
    }

    /**
     * 通过图像路径 转换成bitmap
     * @param fileName
     * @return
     */
    fun readBitmap_path(fileName: String): Bitmap? {
        // Returns null when the file is missing. Otherwise the whole file is read into a buffer
        // sized by available(), and decodeByteArray returns null for bytes it cannot decode.
        val f = File(fileName)
        if (!f.exists()) {
            return null
        }
        var bitmap: Bitmap? = null
        try {
            FileInputStream(f).use { fin ->
                val available = fin.available()
                val buffer = ByteArray(available)
                fin.read(buffer)
                bitmap = BitmapFactory.decodeByteArray(buffer, 0, available)
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        return bitmap
    }
}
