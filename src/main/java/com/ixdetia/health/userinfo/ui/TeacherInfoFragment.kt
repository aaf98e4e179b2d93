/*
 * Collects a teacher's first-time profile (name, school, school type, one main grade/class and any
 * number of extra grade/class rows) and can upload an avatar photo. The UserInfo handed in through
 * newInstance supplies the phone number and role. The text watchers and the picker callbacks call
 * verify to switch the submit button on or off. Picking a school type clears every grade choice,
 * because the grade labels depend on that type. save gathers the form into userTemp plus a
 * ClazzBean list and sends it to the shared view model, while the avatar goes from a chooser
 * dialog to a photo activity and then to a background upload thread.
 */
package com.ixdetia.health.userinfo.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixdetia.basekit.ui.BaseFragment
import com.ixdetia.health.R
import com.ixdetia.health.common.GradeUtils
import com.ixdetia.health.weight.DialogUtils
import com.ixdetia.health.common.UpLoad_face_Thread
import com.ixdetia.health.common.takephoto.IxdetiaTakePhotoActivity
import com.ixdetia.health.databinding.UserinfoFragmentTeacherInfoBinding
import com.ixdetia.health.event.LoginEvent
import com.ixdetia.health.event.UserChangeEvent
import com.ixdetia.health.userinfo.UserInfo
import com.ixdetia.health.userinfo.UserInfoViewModel
import com.ixdetia.health.userinfo.bean.ClazzBean
import com.ixdetia.health.utils.ToastUtils
import com.ixdetia.health.utils.Utils
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.FileInputStream
import org.greenrobot.eventbus.EventBus

class TeacherInfoFragment : BaseFragment(), View.OnClickListener {
    /**
     * Scoped to the host activity, so this fragment shares the view model instance with that
     * activity.
     */
    private val mUserInfoViewModel: UserInfoViewModel by activityViewModels()
    /**
     * Set in observeViewModel from the arguments; save uses its phone number and role, and the
     * avatar upload URL uses its phone number.
     */
    lateinit var user: UserInfo
    lateinit var mBinding: UserinfoFragmentTeacherInfoBinding
    /**
     * -1 means no school type has been picked yet; the add-grade and grade-picker clicks show a
     * toast and stop while it is -1.
     */
    var mIndexSchoolType = -1
    /**
     * Kept parallel to mGrades, one entry per extra row at the same index; mGrades only holds ""
     * placeholders as adapter data, and the real selection lives here.
     */
    var mGradesInfo: MutableList<ClazzBean> = mutableListOf()
    var mGrades: MutableList<String> = mutableListOf()
    /**
     * Builds up the submitted profile: schoolModel is set when a school type is chosen, and name,
     * school, phone and role are set in save.
     */
    var userTemp= UserInfo()
    override fun observeViewModel() {
        // The cast expects a UserInfo under the "user" key, which newInstance puts there.
        user = arguments?.getSerializable("user") as UserInfo
    }

    override fun initViewBinding(): View {
        mBinding = UserinfoFragmentTeacherInfoBinding.inflate(layoutInflater)
        // initView runs while the view is being inflated, so every listener and the adapter are in
        // place before the root view is returned.
        initView()
        return mBinding.root
    }

    private fun initView() {
        mBinding.ivBack.setOnClickListener(this)
        mBinding.ivAvator.setOnClickListener(this)
        mBinding.etSchoolType.setOnClickListener(this)
        mBinding.tvAddGrade.setOnClickListener(this)
        mBinding.ivAddGrade.setOnClickListener(this)
        mBinding.etGrade.setOnClickListener(this)
        mBinding.tvSubmit.setOnClickListener(this)


        // Each of the three watchers re-runs verify after every edit, so the submit button follows
        // the field contents.
        mBinding.etSchool.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                verify()

            }
        })
        mBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                verify()
            }
        })
        mBinding.etGrade.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                verify()

            }
        })
        // Rows are labelled with position + 2 because the fixed etGrade field counts as the first
        // grade, so the first extra row is labelled 2.
        mAdapter = object :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_item_editinfo_grade, mGrades) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tv_label_grade, "年级/班级" + (holder.adapterPosition + 2))
                // Indexes mGradesInfo by the adapter position, which only works while it stays the
                // same length and order as mGrades.
                val bean = mGradesInfo.get(holder.adapterPosition)
                // A newly added row holds an empty ClazzBean, so an empty or null clazz shows a
                // blank field.
                if (bean.clazz == "") {
                    holder.setText(R.id.et_grade, "")
                } else if (bean.clazz == null) {
                    holder.setText(R.id.et_grade, "")
                } else{
                    // schoolModel is set here because rows can only be added after a school type
                    // has been chosen, and choosing one sets it.
                    holder.setText(R.id.et_grade, GradeUtils.transformStr(bean,userTemp.schoolModel!!))
                }

            }

        }
        // Only these child ids are sent to the child-click listener below.
        mAdapter.addChildClickViewIds(
            R.id.iv_close,
            R.id.et_grade
        )
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    R.id.iv_close -> {
                        // Both lists lose the same index so they stay aligned;
                        // notifyDataSetChanged then rebinds every row, so labels renumber
                        // (removing the row labelled 2 turns the old 3 into 2).
                        mGrades.removeAt(position)
                        mGradesInfo.removeAt(position)
                        mAdapter.notifyDataSetChanged()
                    }
                    R.id.et_grade -> {
                        // The picker returns zero-based indices that are stored as one-based
                        // strings, e.g. indexGrade 0 and indexClazz 2 give grade "1" and clazz
                        // "3"; the bean at that position is replaced and mGrades is left alone.
                        GradeUtils.showSelectGradeAndClazz(requireActivity(), mIndexSchoolType) { indexGrade, indexClazz ->
                            val bean = ClazzBean()
                            bean.grade = "${indexGrade + 1}"
                            bean.clazz = "${indexClazz + 1}"
                            (view as EditText).setText(GradeUtils.transformStr(bean,userTemp.schoolModel!!) )
                            mGradesInfo.set(position,bean)
                        }
                    }
                }
            }
        })
        mBinding.recyclerview.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerview.adapter = mAdapter
    }

    /**
     * For the one school-type text compared here, grade is optional; otherwise school, name, main
     * grade and school type must all be non-empty. Extra rows are never checked.
     */
    fun verify() {
        if (mBinding.etSchoolType.text.length>0
            &&mBinding.etSchoolType.text.toString()=="社团"){
            mBinding.tvSubmit.isEnabled=mBinding.etSchool.text.length>0&&mBinding.etName.text.length>0
        }else{
            mBinding.tvSubmit.isEnabled= mBinding.etSchool.text.length > 0 && mBinding.etName.text.length > 0
                    &&mBinding.etGrade.text.length>0&&mBinding.etSchoolType.text.length>0
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                // Removes this fragment directly through a transaction rather than popping the
                // back stack.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
            R.id.tv_submit -> {
                save()
            }
            R.id.iv_avator,
            R.id.iv_avator_mask -> {

                // The dialog's selectId becomes the photo activity's "type" extra; the activity
                // only starts if both storage permissions are granted, and a denial does nothing.
                // The result comes back in onActivityResult under request code 233.
                DialogUtils.showSelectTwo(requireActivity(), "拍照", "相册") { _, selectId ->
                    RxPermissions(this)
                        .request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .subscribe { granted ->
                            if (granted) {
                                val intent = Intent(requireActivity(), IxdetiaTakePhotoActivity::class.java)
                                intent.putExtra("type", selectId)
                                Log.e("DDD", "toStartfor result")
                                startActivityForResult(intent, 233)
                            }
                        }
                }
            }
            R.id.iv_add_grade,
            R.id.tv_add_grade -> {
                if (mIndexSchoolType == -1) {
                    ToastUtils.showToast("请先选学龄")
                    return
                }
                // A placeholder is added to both lists together to keep them parallel.
                mGrades.add("")
                mGradesInfo.add(ClazzBean())
                mAdapter.notifyDataSetChanged()
                verify()

            }
            R.id.et_grade -> {
                if (mIndexSchoolType == -1) {
                    ToastUtils.showToast("请先选学龄")
                    return
                }
                // The main grade lives in mCurClazz, created on the first pick and reused after
                // that; it uses the same one-based numbering as the extra rows.
                GradeUtils.showSelectGradeAndClazz(requireActivity(), mIndexSchoolType) { indexGrade, indexClazz ->
                    if (mCurClazz==null){
                        mCurClazz= ClazzBean()
                    }
                    mCurClazz!!.grade = "${indexGrade + 1}"
                    mCurClazz!!.clazz = "${indexClazz + 1}"
                    mBinding.etGrade.setText(GradeUtils.transformStr(mCurClazz!!,userTemp.schoolModel!!))
                    verify()
                }
            }
            R.id.et_school_type -> {
                // Nothing is reset when the same type is picked again; a different type clears the
                // main grade, all extra rows and the row data, because labels built with the old
                // schoolModel would be stale.
                GradeUtils.showSchoolType(requireActivity()) { index ->if (mIndexSchoolType != index) {
                    mIndexSchoolType = index
                    // Index 5 hides all grade controls; any other index shows them.
                    val gradeVisibility = if (index == 5) View.GONE else View.VISIBLE
                    mBinding.tvLabelGrade.visibility = gradeVisibility
                    mBinding.etGrade.visibility = gradeVisibility
                    mBinding.recyclerview.visibility = gradeVisibility
                    mBinding.ivAddGrade.visibility = gradeVisibility
                    mBinding.tvAddGrade.visibility = gradeVisibility
                    mBinding.etSchoolType.setText(GradeUtils.getSchoolType(index))
                    mBinding.etGrade.setText("")
                    mCurClazz = null
                    mGrades.clear()
                    mGradesInfo.clear()
                    mAdapter.notifyDataSetChanged()
                    // schoolModel is set before verify and before any new row can be added, which
                    // the transformStr calls rely on.
                    userTemp.schoolModel=GradeUtils.getSchoolType(index)
                    verify()
                }
                }
            }

        }

    }

    lateinit var mAdapter: BaseQuickAdapter<String, BaseViewHolder>
    /**
     * The main grade goes first, then only the extra rows whose clazz is non-empty; e.g. a main
     * grade plus rows [blank, {grade 2, clazz 1}] sends two beans.
     */
    private fun save(){
            userTemp.name=mBinding.etName.text.toString()
            userTemp.school=mBinding.etSchool.text.toString()
            userTemp.phoneNum=user.phoneNum
            userTemp.role=user.role
            val list= mutableListOf<ClazzBean>()
            if (mCurClazz!=null)
                list.add(mCurClazz!!)
            for (bean in mGradesInfo){
                if(bean.clazz!=null&&bean.clazz!="")
                    list.add(bean)
            }

        mUserInfoViewModel.setFirstUserInfo(
            userTemp,
            list
        ) {
            // Only status "0" counts as success: it opens the "/main/main" route and posts
            // LoginEvent(0); any other status shows the server's remarks.
            if (it.status == "0") {
                ToastUtils.showToast("登录成功")
                ARouter.getInstance().build("/main/main").navigation(activity)
                EventBus.getDefault().post(LoginEvent(0))
            } else {
                ToastUtils.showToast(it.remarks)
            }
        }
    }

    private var mCurClazz: ClazzBean? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("DDD","onActivityResult,requestCode1=$requestCode,resultCode=$resultCode")
        // 233: photo picked by IxdetiaTakePhotoActivity
        if (requestCode == 233 && resultCode == Activity.RESULT_OK) {
            // Expects the photo activity to return a non-null "path" extra with RESULT_OK.
            val path = data!!.getStringExtra("path")!!

            val file = File(path)
            Log.e("DDD", "edituser path=$path,file exits=${file.exists()}")
            if (file.exists()) {
                val phoneNum = user.phoneNum
                var postUrl = "http://upload.example:9883/postimg.aspx?phonenum=$phoneNum"
                // The query string carries the phone number plus a signature computed from it by
                // Utils.sign.
                postUrl = "$postUrl&sign=${Utils.sign(phoneNum)}"
                val thread = UpLoad_face_Thread(postUrl, readBitmap_path(file.toString())) { result ->
                    activity?.runOnUiThread {
                        if (result) {
                            Log.e("DDD", "上传头像成功")
                            Glide.with(mBinding.ivAvator.context)
                                .load(Uri.fromFile(File(path)).toString())
                                .apply(RequestOptions().circleCrop())
                                .into(mBinding.ivAvator)
                        } else ToastUtils.showToast("上传失败，请重试")
                        // The loading indicator is hidden and UserChangeEvent is posted on both
                        // success and failure.
                        hideLoading()
                        //通知 设置刷新个人信息
                        EventBus.getDefault().post(UserChangeEvent())
                    }

                }
                // The loading indicator is shown before the thread starts, so the callback's
                // hideLoading cannot run before it.
                requireActivity().runOnUiThread {
                    showLoading()
                }
                thread.start()

            }
        }
    }

    /**
     * Reads the whole file into memory and decodes it; returns null if the file is missing, the
     * bytes cannot be decoded, or reading throws.
     */
    fun readBitmap_path(fileName: String): Bitmap? {
        val file = File(fileName)
        if (!file.exists()) {
            return null
        }
        var bitmap: Bitmap? = null
        try {
            FileInputStream(file).use { fis ->
                val buffer = ByteArray(fis.available())
                fis.read(buffer)
                bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    companion object {
        /**
         * Stores the user under "user", the key observeViewModel reads; UserInfo must be
         * Serializable to go into the Bundle.
         */
        fun newInstance(user: UserInfo): TeacherInfoFragment {
            var fragment = TeacherInfoFragment()
            var bundle = Bundle()
            bundle.putSerializable("user", user)
            fragment.arguments = bundle; return fragment
        }
    }


}
