/*
 * Collects a student's profile (school type, school, name, grade and class, student number,
 * avatar) and submits it either as a new sub-account or as the account's first profile. The user
 * arrives through the bundle built by newInstance, and `observeViewModel` reads it back. Text
 * watchers and picker callbacks all funnel into `verify`, which turns the submit button on or off.
 * Picker choices pile up in `userTemp` until `save` copies in the typed text and calls the view
 * model. The avatar is handled apart from the form: a chooser activity returns a file path under
 * request code 233, and the image is uploaded on its own thread.
 */
package com.ixdetia.health.userinfo.ui

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.fragment.app.activityViewModels

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixdetia.basekit.ui.BaseFragment
import com.ixdetia.health.R
import com.ixdetia.health.common.GradeUtils
import com.ixdetia.health.weight.DialogUtils
import com.ixdetia.health.common.UpLoad_face_Thread
import com.ixdetia.health.common.takephoto.IxdetiaTakePhotoActivity
import com.ixdetia.health.databinding.UserinfoFragmentStudentInfoBinding
import com.ixdetia.health.event.AddSubAccountEvent
import com.ixdetia.health.event.LoginEvent
import com.ixdetia.health.event.UserChangeEvent
import com.ixdetia.health.userinfo.UserInfo
import com.ixdetia.health.userinfo.UserInfoViewModel
import com.ixdetia.health.utils.ToastUtils
import com.ixdetia.health.utils.Utils
import com.task.utils.observe
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.io.FileInputStream

import org.greenrobot.eventbus.EventBus

/**
 * The fragment acts as the click listener for every clickable view, and `onClick` dispatches on
 * the view id.
 */
class StudentInfoFragment : BaseFragment(), View.OnClickListener {
    /**
     * Scoped to the host activity, so other fragments of the same activity share this view model
     * instance.
     */
    private val mUserInfoViewModel: UserInfoViewModel by activityViewModels()
    private lateinit var mBinding: UserinfoFragmentStudentInfoBinding
    /**
     * The account passed in through the arguments; only its phone number and role are copied into
     * the submitted profile.
     */
    private lateinit var user: UserInfo
    /**
     * Accumulates grade, class and school model from the pickers across several clicks before
     * `save` fills in the remaining fields.
     */
    private var userTemp = UserInfo()
    override fun observeViewModel() {
        // This relies on `mBinding` already being inflated by `initViewBinding`, because the
        // add-mode branch below writes to the submit button.
        user = arguments?.getSerializable("user") as UserInfo
        // When the bundle came from the one-argument `newInstance`, "isAdd" is absent, so the
        // default false applies and the fragment runs in first-profile mode.
        mIsAdd = arguments?.getBoolean("isAdd", false) == true
        if (mIsAdd) {
            mBinding.tvSubmit.text = "保存并切换到账号"
        }
        observe(mUserInfoViewModel.loginResultLiveData) {

        }
    }

    override fun initViewBinding(): View {
        mBinding = UserinfoFragmentStudentInfoBinding.inflate(layoutInflater)
        initView()
        return mBinding.root
    }

    /**
     * Stays -1 until a school type is picked; the grade picker refuses to open while it is -1.
     */
    private var mIndexSchoolType = -1
    private fun initView() {
        mBinding.ivBack.setOnClickListener(this)
        mBinding.ivAvator.setOnClickListener(this)
        mBinding.tvSubmit.setOnClickListener(this)

        // All three text watchers only react after a change, so every edit to school, name or
        // student number re-evaluates the submit button.
        mBinding.etSchool.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                verify()
            }
        })
        mBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                verify()
            }
        })
        mBinding.etStudentNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                verify()
            }
        })
        // Grade and school type are filled only through pickers, so clicks on them are routed to
        // `onClick` rather than watched for typing.
        mBinding.etGrade.setOnClickListener(this)
        mBinding.etSchoolType.setOnClickListener(this)
    }

    /**
     * For one fixed school-type label only school and name are required; every other case needs
     * all five fields non-empty, including the school type itself.
     */
    fun verify() {
        if (mBinding.etSchoolType.text.isNotEmpty() && mBinding.etSchoolType.text.toString() == "社团") {
            mBinding.tvSubmit.isEnabled =
                mBinding.etSchool.text.isNotEmpty() && mBinding.etName.text.isNotEmpty()
        } else {
            mBinding.tvSubmit.isEnabled = (mBinding.etSchool.text.isNotEmpty()
                    && mBinding.etName.text.isNotEmpty() && mBinding.etGrade.text.isNotEmpty()
                    && mBinding.etStudentNum.text.isNotEmpty()
                    && mBinding.etSchoolType.text.isNotEmpty())
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_avator -> {
                DialogUtils.showSelectTwo(
                    requireActivity(),
                    "拍照",
                    "相册",
                    object : DialogUtils.OnSelectCallback {
                        override fun onSelectCallback(
                            dialog: Dialog,
                            selectId: Int
                        ) {
                            // Storage permissions are requested only after an option is chosen; if
                            // they are denied, nothing happens and no message is shown.
                            RxPermissions(this@StudentInfoFragment).request(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                                .subscribe { granted: Boolean ->
                                    if (granted) {
                                        val intent = Intent(
                                            requireActivity(),
                                            IxdetiaTakePhotoActivity::class.java
                                        )
                                        // The chosen dialog index is passed through unchanged as
                                        // the chooser's mode.
                                        intent.putExtra("type", selectId) //0 是拍照，1是相册
                                        Log.e("DDD", "toStartfor result")
                                        // Request code 233 must match the check in
                                        // `onActivityResult`, or the returned path is ignored.
                                        startActivityForResult(intent, 233)
                                    }
                                }
                        }
                    })
            }

            R.id.iv_back -> {
                // `commitAllowingStateLoss` lets the removal go through even after the activity
                // has saved its state, at the cost of that removal possibly not being restored.
                parentFragmentManager.beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss()
            }

            R.id.et_grade -> {
                if (mIndexSchoolType == -1) {
                    ToastUtils.showToast("请先选择学龄")
                    return
                }
                // The picker needs the school-type index because the grade labels depend on it.
                GradeUtils.showSelectGradeAndClazz(requireActivity(), mIndexSchoolType)
                { indexGrade: Int, indexClazz: Int ->
                    mBinding.etGrade.setText(
                        (GradeUtils.getGrade(indexGrade, mIndexSchoolType)
                                ) + "/" + GradeUtils.getClazz(indexClazz)
                    )
                    // Zero-based picker indices are stored one-based; for example, indexGrade 0
                    // and indexClazz 2 give grade "1" and clazz "3".
                    userTemp.grade = (indexGrade + 1).toString()
                    userTemp.clazz = (indexClazz + 1).toString()
                    verify()
                }
            }

            R.id.et_school_type -> {
                GradeUtils.showSchoolType(requireActivity())
                { index: Int ->
                    if (mIndexSchoolType != index) {
                        mIndexSchoolType = index

                        when (index) {
                            // Index 5 hides the grade and student-number rows entirely.
                            5 -> {
                                mBinding.tvLabelGrade.visibility = View.GONE
                                mBinding.etGrade.visibility = View.GONE
                                mBinding.tvLabelStudentNum.visibility = View.GONE
                                mBinding.etStudentNum.visibility = View.GONE
                            }

                            else -> {
                                mBinding.tvLabelGrade.visibility = View.VISIBLE
                                mBinding.etGrade.visibility = View.VISIBLE
                                mBinding.tvLabelStudentNum.visibility = View.VISIBLE
                                mBinding.etStudentNum.visibility = View.VISIBLE
                            }
                        }
                        mBinding.etSchoolType.setText(GradeUtils.getSchoolType(index))
                        // Clearing the grade text forces the user to pick a grade again for the
                        // new type, because `verify` then fails in the all-fields branch.
                        mBinding.etGrade.setText("")
                        userTemp.schoolModel = GradeUtils.getSchoolType(index)
                        verify()
                    }
                }
            }

            R.id.tv_submit -> {
                save()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("DDD", "onActivityResult,requestCode1=$requestCode,resultCode=$resultCode")
        // Only a successful result for request 233 is processed; a cancelled chooser leaves the
        // avatar unchanged.
        if (requestCode == 233 && resultCode == Activity.RESULT_OK) {
            // The chooser activity is expected to return the image location as the "path" string
            // extra.
            val path = data!!.getStringExtra("path")
            val file = File(path)
            Log.e("DDD", "edituser path=$path,file exits=${file.exists()}")
            if (file.exists()) {
                val phonenum = user.phoneNum
                var postUrl =
                    "http://img.example:9883/postimg.aspx?phonenum=" + phonenum
                // The upload address carries the account's phone number plus a signature computed
                // from that same number.
                val sign = Utils.sign(phonenum)
                postUrl = "$postUrl&sign=$sign"
                val photo = readBitmap_path(file.toString())
                // The upload callback is wrapped in `runOnUiThread` so the view updates run on the
                // main thread; `activity?` skips them if the fragment has been detached by then.
                val face_thread = UpLoad_face_Thread(postUrl, photo) { result: Boolean -> //上传图像
                    activity?.runOnUiThread {
                        if (result) {
                            Log.e("DDD", "上传头像成功")
                            // On success the view shows the local file, cropped to a circle,
                            // instead of fetching the image back from the server.
                            Glide.with(mBinding.ivAvator.context)
                                .load(Uri.fromFile(File(path)).toString())
                                .apply(RequestOptions().circleCrop())
                                .into(mBinding.ivAvator)
                        } else {
                            ToastUtils.showToast("上传失败，请重试")
                        }
                        // The loading state is cleared and `UserChangeEvent` is posted whether or
                        // not the upload succeeded.
                        hideLoading()
                        EventBus.getDefault().post(UserChangeEvent())
                    }
                }
                // `showLoading` is requested before the thread starts, so the callback's
                // `hideLoading` follows it.
                requireActivity().runOnUiThread { showLoading() }
                face_thread.start()
            }
        }
    }

    /**
     * Returns null when the file is missing or decoding fails; an exception is printed and
     * swallowed rather than rethrown.
     */
    fun readBitmap_path(fileName: String): Bitmap? {
        var bitmap: Bitmap? = null
        val file = File(fileName)
        if (!file.exists())
            return null
        try {
            FileInputStream(file).use { fis ->
                val available = fis.available()
                // The whole file is read into one buffer sized by `available()` and then decoded
                // in a single pass.
                val buffer = ByteArray(available)
                fis.read(buffer) //将数据读到buffer中
                bitmap = BitmapFactory.decodeByteArray(buffer, 0, available)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    private var mIsAdd = false
    /**
     * The typed text is copied in at submit time, while grade, class and school model come from
     * earlier picker callbacks.
     */
    private fun save() {
        userTemp.name = mBinding.etName.text.toString()
        userTemp.school = mBinding.etSchool.text.toString()
        userTemp.phoneNum = user.phoneNum
        userTemp.role = user.role
        userTemp.studentnumber = mBinding.etStudentNum.text.toString()
        userTemp.grade = userTemp.grade
        if (mIsAdd) {
            mUserInfoViewModel.addUserInfo(userTemp) {
                // A status of "0" marks success; any other status shows the server's remarks text.
                if (it.status == "0") {
                    // After adding, the profile is reloaded by the returned phone number, and the
                    // sub-account event is posted only if that reload also succeeds.
                    mUserInfoViewModel.getUserInfo(it.phonenum) {
                        if (it.status == "0") {
                            ToastUtils.showToast("添加成功")
                            EventBus.getDefault()
                                .post(AddSubAccountEvent(""))
                        }
                    }
                } else {
                    ToastUtils.showToast(it.remarks)
                }
            }
        } else {
            // First-profile mode: on success it navigates to the "/main/main" route and broadcasts
            // `LoginEvent(0)`.
            mUserInfoViewModel.setFirstUserInfo(userTemp) {
                if (it.status == "0") {
                    ToastUtils.showToast("登录成功")
                    ARouter.getInstance().build("/main/main")
                        .navigation(activity);
                    EventBus.getDefault()
                        .post(LoginEvent(0))
                } else {
                    ToastUtils.showToast(it.remarks)
                }
            }
        }

    }

    companion object {
        /**
         * Leaves "isAdd" unset, which `observeViewModel` reads as false.
         */
        fun newInstance(user: UserInfo): StudentInfoFragment {
            val fragment = StudentInfoFragment()
            val bundle = Bundle()
            bundle.putSerializable("user", user)
            fragment.arguments = bundle
            return fragment
        }
        /**
         * Passing true makes the submit button save a new sub-account and switch to it instead of
         * completing the first profile.
         */
        fun newInstance(user: UserInfo, isAdd: Boolean): StudentInfoFragment {
            val fragment = StudentInfoFragment()
            val bundle = Bundle()
            bundle.putSerializable("user", user)
            bundle.putBoolean("isAdd", isAdd)
            fragment.arguments = bundle
            return fragment
        }
    }
}
