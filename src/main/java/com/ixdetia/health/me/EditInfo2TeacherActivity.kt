/*
 * Lets a teacher edit their profile (school type, school, name, one or more grade/class pairs and
 * avatar) and submits the changes through UserInfoViewModel. initViewBinding builds the layout,
 * the adapter for extra grade rows and the text watchers. observeViewModel then loads the current
 * user and fills the form through fillView. The first grade/class sits behind etGrade as
 * mCurClazz, while later ones live in the parallel lists mGrades and mGradesInfo, which must stay
 * the same length and aligned by index. A chosen avatar comes back from the photo activity and is
 * uploaded on a background thread before the view updates.
 */
package com.ixdetia.health.me

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixdetia.basekit.ui.BaseActivity
import com.ixdetia.health.R
import com.ixdetia.health.common.GradeUtils
import com.ixdetia.health.weight.DialogUtils
import com.ixdetia.health.common.UpLoad_face_Thread
import com.ixdetia.health.common.takephoto.IxdetiaTakePhotoActivity
import com.ixdetia.health.databinding.ActivityEditInfoTeacherBinding
import com.ixdetia.health.event.UserChangeEvent
import com.ixdetia.health.userinfo.UserInfo
import com.ixdetia.health.userinfo.UserInfoViewModel
import com.ixdetia.health.userinfo.UserManager
import com.ixdetia.health.userinfo.bean.ClazzBean
import com.ixdetia.health.utils.ToastUtils
import com.ixdetia.health.utils.Utils
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus

import java.io.File
import java.io.FileInputStream

class EditInfo2TeacherActivity : BaseActivity(), View.OnClickListener {

    private val mUserInfoViewModel by viewModels<UserInfoViewModel>()
    lateinit var mAdapter: BaseQuickAdapter<String, BaseViewHolder>
    /**
     * Holds only empty strings; the adapter uses its size as the row count, while each row's
     * content comes from mGradesInfo at the same index.
     */
    var mGrades = mutableListOf<String>()
    var mGradesInfo = mutableListOf<ClazzBean>()
    /**
     * Collects the edited values sent by save; its schoolModel is also the school type used to
     * format every grade label, so it must be set before any grade is shown or picked.
     */
    private var userTemp = UserInfo()
    /**
     * Assigned in observeViewModel; fillView and save both read it, so it must be set before
     * either runs.
     */
    lateinit var user: UserInfo
    /**
     * Index of the chosen school type, or -1 while none is known; the grade picker and add buttons
     * refuse to act at -1, and 5 hides every grade input.
     */
    var mIndexSchoolType = -1
    lateinit var mBinding : ActivityEditInfoTeacherBinding


    /**
     * fillView notifies mAdapter, which is lateinit and assigned in initViewBinding, so
     * initViewBinding has to run before this.
     */
    override fun observeViewModel() {
        user = UserManager.user!!
        fillView()
        mBinding.etSchoolType.setOnClickListener(this)
        mBinding.tvAddGrade.setOnClickListener(this)
        mBinding.ivAddGrade.setOnClickListener(this)
        mBinding.etGrade.setOnClickListener(this)

    }

    override fun initViewBinding() {
        mBinding = ActivityEditInfoTeacherBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Shows any cached avatar at once; fillView later loads it again with a role-based
        // fallback image.
        val user = UserManager.user()
        if(null!=user){
            Glide.with(mBinding.ivAvator.context)
                .load(user.avator)
                .apply(
                    RequestOptions()
                        .circleCrop()
                )
                .into(mBinding.ivAvator)
        }
        mBinding.ivAvatorMask.setOnClickListener(this)

        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mBinding.tvSave.setOnClickListener {
            save()
        }

        // Row labels start at 2 because the first grade/class is the etGrade field above the list,
        // so adapter position 0 reads as the second entry. A row whose clazz is empty shows a
        // blank field.
        mAdapter = object :BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_item_editinfo_grade, mGrades){
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tv_label_grade, "年级/班级${holder.adapterPosition+2}")
                var bean = mGradesInfo.get(holder.adapterPosition)
                if(bean.clazz =="" ||bean.clazz == null){
                    holder.setText(R.id.et_grade, "")
                }else{
                    holder.setText(R.id.et_grade, GradeUtils.transformStr(bean, userTemp.schoolModel!!))
                }

            }
        }

        mAdapter.addChildClickViewIds(R.id.iv_close)
        mAdapter.addChildClickViewIds(R.id.et_grade)
        // Closing a row removes the same position from both lists so mGrades and mGradesInfo stay
        // aligned; tapping a row's grade field opens the picker for that row.
        mAdapter.setOnItemChildClickListener(object :OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when(view.id){
                    R.id.iv_close -> {
                        mGrades.removeAt(position)
                        mGradesInfo.removeAt(position)
                        mAdapter.notifyDataSetChanged()
                    }
                    R.id.et_grade ->{
                        // Picker indices are zero-based and stored one-based as strings:
                        // gradeIndex 2 with clazzIndex 0 becomes grade "3", clazz "1". The row's
                        // bean is replaced and its EditText set directly, without notifying the
                        // adapter.
                        GradeUtils.showSelectGradeAndClazz(this@EditInfo2TeacherActivity, mIndexSchoolType){ gradeIndex, clazzIndex ->
                            var bean = ClazzBean().apply {
                                grade = ""+(gradeIndex+1)
                                clazz = ""+(clazzIndex+1)
                            }
                            (view as EditText).setText(GradeUtils.transformStr(bean,userTemp.schoolModel!!))
                            mGradesInfo.set(position,bean)
                        }
                    }
                }
            }
        })

        mBinding.recyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerview.adapter = mAdapter

        // All three watchers recheck whether saving is allowed after every edit.
        mBinding.etSchool.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                verify()
            }
        })
        mBinding.etName.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                verify()
            }
        })
        mBinding.etGrade.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                verify()
            }
        })


    }

    private var mCurClazz : ClazzBean? =null
    /**
     * Worked case: school "A", name "B", empty etGrade hidden by school type 5 gives an enabled
     * save button; the same input with etGrade visible leaves it disabled. Extra list rows are
     * never checked.
     */
    fun verify(){
        // the grade field only counts while it is shown
        mBinding.tvSave.isEnabled = mBinding.etSchool.text.length > 0 && mBinding.etName.text.length > 0
                && (mBinding.etGrade.text.length > 0 || mBinding.etGrade.visibility == View.GONE)

    }



    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.et_school_type ->{
                GradeUtils.showSchoolType(this){
                    // Picking the same type again changes nothing, so existing grades survive. A
                    // different type clears the first grade, all extra rows and the stored
                    // schoolModel, because those labels were formatted for the old type.
                    if(mIndexSchoolType != it){
                        mIndexSchoolType = it
                        val visbility = if(it == 5) View.GONE else View.VISIBLE
                        mBinding.tvLabelGrade.visibility = visbility
                        mBinding.etGrade.visibility = visbility
                        mBinding.recyclerview.visibility = visbility
                        mBinding.ivAddGrade.visibility = visbility
                        mBinding.tvAddGrade.visibility = visbility
                        mBinding.etSchoolType.setText(GradeUtils.getSchoolType(it))
                        mBinding.etGrade.setText("")
                        mCurClazz = null
                        mGrades.clear()
                        mGradesInfo.clear()
                        mAdapter.notifyDataSetChanged()
                        userTemp.schoolModel = GradeUtils.getSchoolType(it)
                    }
                }
            }
            R.id.et_grade ->{
                if(mIndexSchoolType == -1){
                    ToastUtils.showToast("请先选学龄")
                }else{
                    GradeUtils.showSelectGradeAndClazz(this,mIndexSchoolType){ gradeIndex, clazzIndex ->
                        if(null==mCurClazz){
                            mCurClazz = ClazzBean()
                        }
                        mCurClazz!!.grade = ""+(gradeIndex+1)
                        mCurClazz!!.clazz = ""+(clazzIndex+1)
                        mBinding.etGrade.setText(GradeUtils.transformStr(mCurClazz!!,userTemp.schoolModel!!))
                    }
                }
            }
            R.id.iv_add_grade, R.id.tv_add_grade -> {
                if(mIndexSchoolType == -1){
                    ToastUtils.showToast("请先选学龄")
                }else{
                    // Adds an empty entry to both lists; rows left with an empty clazz are dropped
                    // by save.
                    mGrades.add("")
                    mGradesInfo.add(ClazzBean())
                    mAdapter.notifyDataSetChanged()
                }
            }
            R.id.iv_avator_mask ->{
                // The index of the chosen option is passed as the "type" extra. Storage
                // permissions are requested first, and if they are refused no activity starts.
                // Request code 233 is the one onActivityResult matches.
                DialogUtils.showSelectTwo(this@EditInfo2TeacherActivity, "拍照", "相册"){ dialog, which ->
                    val rxPermissions = RxPermissions(this@EditInfo2TeacherActivity)
                    rxPermissions.request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(object :Consumer<Boolean>{
                            override fun accept(t: Boolean?) {
                                if(t!!){
                                    val intent = Intent(this@EditInfo2TeacherActivity, IxdetiaTakePhotoActivity::class.java)
                                    intent.putExtra("type", which)
                                    startActivityForResult(intent, 233)
                                }
                            }

                        })
                }
            }
        }
    }

    /**
     * Sends mCurClazz first, then every row whose clazz is non-empty, in display order. A callback
     * value of "0" closes the screen after a success toast; any other value shows an error toast
     * and keeps the form open for another try.
     */
    private fun save(){
        userTemp.name = mBinding.etName.text.toString()
        userTemp.school = mBinding.etSchool.text.toString()
        // The form has no phone field, so the number is copied from the loaded user.
        userTemp.phoneNum = user.phoneNum
        var list : MutableList<ClazzBean> = mutableListOf()
        //第一个年级
        if(null!=mCurClazz){
            list.add(mCurClazz!!)
        }
        mGradesInfo.forEach {
            if(null!=it.clazz && it.clazz!= ""){
                list.add(it)
            }
        }
        mUserInfoViewModel.updateUserInfo(userTemp, list) {
            if (it == "0") {
                ToastUtils.showToast("修改成功")
                finish()
            } else {
                ToastUtils.showToast("修改失败，请重试")
            }
        }

    }

    private fun fillView(){
        mBinding.etSchoolType.setText(user.schoolModel)
        // For the six school types handled below, the when block overwrites this index; any other
        // string keeps the value from getSchoolModel.
        mIndexSchoolType = GradeUtils.getSchoolModel(user.schoolModel!!)
        mBinding.etSchool.setText(user.school)
        mBinding.etName.setText(user.name)
        userTemp.schoolModel = user.schoolModel
        if(user.schoolModel.equals("社团")){
            mBinding.tvLabelGrade.visibility = View.GONE
            mBinding.etGrade.visibility = View.GONE
            mBinding.recyclerview.visibility = View.GONE
            mBinding.ivAddGrade.visibility = View.GONE
            mBinding.tvAddGrade.visibility = View.GONE
        }
        when(user.schoolModel){
            "幼儿园" -> {
                mIndexSchoolType = 0
            }
            "小学" -> {
                mIndexSchoolType = 1
            }
            "初中" -> {
                mIndexSchoolType = 2
            }
            "高中" -> {
                mIndexSchoolType = 3
            }
            "大学" -> {
                mIndexSchoolType = 4
            }
            "社团" -> {
                mIndexSchoolType = 5
            }
        }
        //第一个年级放在上面，其余的放进列表
        user.clazzs?.let {
            if(!it.isEmpty()){
                Log.e("DDD","user schoolModel="+user.schoolModel)
                // A copy is made so that later picks changing mCurClazz in place don't alter the
                // first element of user.clazzs.
                var bean = ClazzBean().apply {
                    grade = it[0].grade
                    clazz = it[0].clazz
                }
                mCurClazz = bean
                mBinding.etGrade.setText(GradeUtils.transformStr(it[0],user.schoolModel!!))
            }
            // Entries after the first become list rows: three stored classes give etGrade plus two
            // rows labelled 2 and 3.
            var index = 0
            it.forEach {
                if(index >0){
                    mGrades.add("")
                    mGradesInfo.add(it)
                }
                index++
            }
            mAdapter.notifyDataSetChanged()
        }
        // Falls back to a default image chosen by the user's role if the avatar URL fails to load.
        Glide.with(mBinding.ivAvator)
            .load(Utils.getSelfAvatorUrl(user))
            .apply(
                RequestOptions()
                    .circleCrop()
                    .error(Utils.getDefaultAvator(user.role))
            )
            .into(mBinding.ivAvator)

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only results from the photo activity started with 233 in onClick, and only when
        // it returned OK with a file path.
        if(requestCode == 233 && resultCode == RESULT_OK){
            var path = data!!.getStringExtra("path")
            val returnFile = File(path!!)
            Log.e("DDD","edituser path="+path+",file exits="+returnFile.exists())
            if(returnFile.exists()){
                var phoneNum = UserManager.user?.phoneNum
                var url = "http://upload.example:9883/postimg.aspx?phonenum=" + phoneNum
                // The upload address carries the current user's phone number plus a sign value
                // that Utils.sign computes from that same number.
                val signedUrl = url + "&sign=" + Utils.sign(phoneNum)
                Log.e("DDD","upload img="+url)
                // The callback runs on the upload thread, so UI work is posted to the main thread.
                // On success the local file is shown rather than fetched from the server. Loading
                // is hidden either way, and a UserChangeEvent is posted even after a failed
                // upload.
                val upload_face_thread = UpLoad_face_Thread(
                    signedUrl,
                    readBitmap_path(returnFile.toString())
                ) { isSuccess ->
                    this@EditInfo2TeacherActivity.runOnUiThread {
                        if (isSuccess) {
                            Glide.with(mBinding.ivAvator.context)
                                .load(Uri.fromFile(File(path)).toString())
                                .apply(
                                    RequestOptions()
                                        .circleCrop()
                                )
                                .into(mBinding.ivAvator)
                        } else {
                            ToastUtils.showToast("上传失败，请重试")
                        }
                        hideLoading()

                        //用户改变了
                        val event = UserChangeEvent()
                        EventBus.getDefault().post(event)
                    }
                }
                // The loading indicator is shown before the thread starts, so the later
                // hideLoading in the callback always has something to hide.
                runOnUiThread {
                    showLoading()
                }
                upload_face_thread.start()

            }
        }
    }

    /**
     * Reads the whole file into memory and decodes it. It returns null if the file is missing,
     * decoding fails or an exception is caught and printed.
     */
    fun readBitmap_path(fileName: String): Bitmap? {
        val file = File(fileName)
        var bitmap: Bitmap? = null
        if (!file.exists()) {
            return bitmap
        }
        try {
            FileInputStream(file).use { fin ->
                val length = fin.available()
                val buffer = ByteArray(length)
                fin.read(buffer)
                bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }
}
