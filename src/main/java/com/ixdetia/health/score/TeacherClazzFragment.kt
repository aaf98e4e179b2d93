/*
 * Shows the students of one class in a four-column grid and lets a teacher open a bottom sheet
 * with a student's figures for today. The class arrives as a serialized argument, observeViewModel
 * reads it and starts the first load, and pull-to-refresh repeats the load through the
 * activity-scoped TeacherModule. Loaded students go into mStudents, which the adapter reads
 * directly, so each change is followed by notifyDataSetChanged. Tapping a cell fetches that
 * student's work, and initDialog builds the sheet whose like button posts through IUserApi.
 * getStudentList uses mBinding and mAdapter, so initViewBinding must have run before it.
 */
package com.ixdetia.health.score

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.prinerex.mysample.line.CircleScoreView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixdetia.basekit.ui.BaseFragment
import com.ixdetia.health.R
import com.ixdetia.health.core.SubmitWorkBean
import com.ixdetia.health.databinding.ScoreFragmentTeacherClazzBinding
import com.ixdetia.health.net.BaseResponse
import com.ixdetia.health.net.NetServer
import com.ixdetia.health.rank.WorkerUtils
import com.ixdetia.health.userinfo.IUserApi
import com.ixdetia.health.userinfo.UserInfo
import com.ixdetia.health.userinfo.UserManager
import com.ixdetia.health.userinfo.bean.ClazzBean
import com.ixdetia.health.utils.ToastUtils
import com.ixdetia.health.utils.Utils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Must be created through newInstance, since observeViewModel reads the "clazz" argument with
 * requireArguments, which throws when no arguments were set.
 */
class TeacherClazzFragment : BaseFragment() {

    /**
     * Set in initViewBinding; every later view lookup in this class goes through it.
     */
    private lateinit var mBinding : ScoreFragmentTeacherClazzBinding

    /**
     * 班级信息
     */
    private lateinit var clazz: ClazzBean

    /**
     * Backing list for the grid; null entries stay in the list and count as cells, but
     * onBindViewHolder fills nothing for them.
     */
    var mStudents = mutableListOf<UserInfo?>()

    // 用于点赞
    val userApi: IUserApi by lazy {
        // Built on the first like tap, not when the fragment is created.
        NetServer.createServer(IUserApi::class.java)
    }

    override fun initViewBinding(): View {
        mBinding = ScoreFragmentTeacherClazzBinding.inflate(layoutInflater)

        // Runs after inflation so the recycler view and refresh layout exist when the adapter and
        // listener are attached.
        initView()

        return mBinding.root
    }

    private fun initView(){
        mBinding.recyclerview.layoutManager = GridLayoutManager(context, 4)
        mBinding.recyclerview.setOnClickListener {
            ToastUtils.showToast("recycler click")
        }
        // The adapter holds no copy of the data: item count and binding both read mStudents at
        // call time.
        mAdapter = object : RecyclerView.Adapter<UserViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
                return UserViewHolder(
                    LayoutInflater.from(parent.context).
                    inflate(R.layout.teacher_adapter_student, null, false))
            }

            override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
                val item = mStudents[position]
                item?.let {
                    holder.tvName?.text = it.name
                    Log.e("DDD", "load img,name="+it.name + ",img=" + it.img_url)
                    holder.ivAvator?.let {
                        Log.e("DDD", "xxxxxxx")
                        // Loads the avatar circle-cropped and shows the default image for the
                        // student's role if the load fails.
                        Glide.with(it.context)
                            .load(item.img_url)
                            .apply(
                                RequestOptions()
                                    .circleCrop()  //圆形
                                    .error(Utils.getDefaultAvator(item.role))
                            )
                            .into(it)
                    }
                    // The check mark is visible only when todayHomeWorkFinish is exactly 1; any
                    // other value hides it.
                    holder.ivCheck?.visibility = if (item.todayHomeWorkFinish == 1) View.VISIBLE else View.GONE
                    // The click re-reads mStudents at the position captured at bind time, then
                    // asks the model for that student's work; status "0" opens the sheet, anything
                    // else only shows a message.
                    holder.itemView.setOnClickListener{
                        mAdapter.notifyDataSetChanged()
                        val student = mStudents[position]
                        // Both the student and its phoneNum are asserted non-null here, so a null
                        // in either throws before any request is made.
                        mModel.getStudentWork(student!!.phoneNum!!) {result->
                            if(result.status == "0"){
                                val dialog = initDialog(result, student)
                                dialog.show()
                                dialog.setOnDismissListener {
                                }
                            }else{
                                ToastUtils.showToast("学生还没有运动数据")
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }

            override fun getItemCount(): Int {
                return mStudents.size
            }

        }
        mBinding.recyclerview.adapter = mAdapter
        // A pull gesture reloads the whole list; the spinner is stopped inside getStudentList's
        // callback.
        mBinding.smartrefreshlayout.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                getStudentList()
            }
        })

    }
    internal lateinit var mAdapter : RecyclerView.Adapter<UserViewHolder>
    /**
     * True while a list request is in flight; getStudentList returns at once while it is set, so a
     * pull during the first load does not send a second request.
     */
    var isLoading = false

    internal val mModel : TeacherModule by activityViewModels()
    /**
     * On status "0" the list is replaced by the response, for example three students give three
     * cells and hide the empty view, while an empty response shows it. On any other status the old
     * list stays but the empty view is shown over it with the server's message.
     */
    fun getStudentList(){
        if (isLoading) {
            return
        }
        // 开始刷新
        isLoading = true

        mModel.getMyStudentList(clazz){
            if(it.status == "0"){
                // Clearing first makes the list match the response exactly instead of appending
                // duplicates on each refresh.
                mStudents.clear()
                it.data?.let { data ->
                    data.forEach {
                        mStudents.add(it)
                    }
                }
                if(mStudents.isEmpty()){
                    mBinding.viewEmpty.root.visibility = View.VISIBLE
                }else{
                    mBinding.viewEmpty.root.visibility = View.GONE
                }
                mAdapter.notifyDataSetChanged()
            }else{
                ToastUtils.showToast(it.remarks)
                mBinding.viewEmpty.root.visibility = View.VISIBLE
                Log.e("DDD", "get list error="+it.remarks)
            }

            // 结束刷新
            mBinding.smartrefreshlayout.finishRefresh()
            // Reset only after the callback runs, so the next pull is accepted once this response
            // has been handled.
            isLoading = false
        }
    }

    override fun observeViewModel() {
        val data = requireArguments().getSerializable("clazz")

        // Throws if the stored value is not a ClazzBean; the class passed to newInstance ends up
        // here.
        clazz = data as ClazzBean
        clazz?.let {
            getStudentList()
        }
    }

    /**
     * When bean or user is null the sheet is still returned, with the layout left unfilled.
     * Otherwise it shows the avatar, name and school, and today's entry from WorkerUtils.getToday.
     */
    internal fun initDialog(bean: SubmitWorkBean?, user: UserInfo?) : BottomSheetDialog {
        val dialog =  BottomSheetDialog(requireActivity())
        var view = View.inflate(context, R.layout.dialog_student_detail, null)
        bean?.let {
            user?.let {
                Glide.with(view).load(user.img_url)
                    .apply(
                        RequestOptions()
                            .circleCrop()  //圆形
                            .error(Utils.getDefaultAvator(user.role))
                    )
                    .into(view.findViewById(R.id.iv_avator))
                view.findViewById<TextView>(R.id.tv_name).text = user.name
                view.findViewById<TextView>(R.id.tv_school).text = user.school

                var todayData = WorkerUtils.getToday(bean)

                todayData?.let {
                    // The ring takes the three per-values in this order; each label ends with the
                    // target and the big text shows the achieved value, e.g. work_lenght 10 and
                    // lenght 6 give 10 on the label and 6 below it.
                    view.findViewById<CircleScoreView>(R.id.view_circle).setData(
                        todayData.per_lenght, todayData.per_movement_time, todayData.per_speed)
                    view.findViewById<TextView>(R.id.tv_label_circle).text = "总圈数/"+todayData.work_lenght
                    view.findViewById<TextView>(R.id.tv_circle).text = todayData.lenght.toString()

                    view.findViewById<TextView>(R.id.tv_label_time).text = "总时间/"+Utils.formatTime(todayData.work_movement_time)
                    view.findViewById<TextView>(R.id.tv_time).text = Utils.formatTime(todayData.movement_time)

                    view.findViewById<TextView>(R.id.tv_label_speed).text = "圈速("+todayData.work_speed+"/分钟)"
                    view.findViewById<TextView>(R.id.tv_speed).text = todayData.speed.toString()
                }
                // Dashes and an empty ring replace the figures when there is no entry for today or
                // both target and done laps are 0, overriding anything set just above.
                if((todayData == null) || (todayData?.work_lenght == 0 && todayData?.lenght == 0)){
                    view.findViewById<CircleScoreView>(R.id.view_circle).setData(0,0,0)
                    view.findViewById<TextView>(R.id.tv_circle).text = "--"
                    view.findViewById<TextView>(R.id.tv_time).text = "--"
                    view.findViewById<TextView>(R.id.tv_speed).text = "--"
                }
                view.findViewById<View>(R.id.tv_more_info).setOnClickListener {
                    // Passes the tapped student to the detail screen under the "user" key.
                    val intent = Intent(context, StudentScoreDetailActivity::class.java)
                    intent.putExtra("user", user)
                    context?.startActivity(intent)
                }
                var priseView = view.findViewById<View>(R.id.iv_prise)
                // The like button's selected state mirrors bean.prise being 1.
                priseView.isSelected = bean.prise == 1
                priseView.setOnClickListener{
                    // Sends the opposite of the current flag: 1 becomes 0, any other value becomes
                    // 1.
                    val prise = if(bean.prise == 1) 0 else 1
                    // Sends the teacher's phone, the student's phone, today's date as yyyy/MM/dd,
                    // the new flag and a signature. The request runs on the io scheduler and the
                    // result arrives on the main thread, so views can be updated in the callbacks.
                    userApi.prise(UserManager.user!!.phoneNum!!,
                        user.phoneNum!!, SimpleDateFormat("yyyy/MM/dd").format(Date()),
                        prise, Utils.sign(UserManager.user!!.phoneNum!!, "H"))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<BaseResponse> {
                            override fun accept(res: BaseResponse) {
                                if(res.status == "0"){
                                    ToastUtils.showToast("点赞成功")
                                    bean?.let {
                                        // The like flag takes the value that was sent, only after
                                        // the server reports status "0", so two quick taps that
                                        // sent the same value leave it matching the server.
                                        bean.prise = prise
                                        priseView.isSelected = bean.prise == 1

                                    }
                                }else{
                                    // On a non-"0" status the flag and the button state stay as
                                    // they were.
                                    ToastUtils.showToast(res.remarks)
                                }

                            }
                        }, Consumer<Throwable> { ToastUtils.showToast("请求失败，请重试") })
                }

            }
        }
        dialog.setContentView(view)
        return dialog
    }
    companion object {
        /**
         * Stores the class under "clazz", the key observeViewModel reads back.
         */
        fun newInstance(clazz: ClazzBean) = TeacherClazzFragment().apply {
            arguments = Bundle().apply { putSerializable("clazz", clazz) }
        }
    }

    /**
     * Looks its views up once per holder; an id missing from the layout leaves the field null, and
     * binding then skips that view.
     */
    class UserViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        var tvName: TextView? = null
        var ivAvator: ImageView? = null
        var ivCheck: View? = null
        init {
            tvName = itemView.findViewById(R.id.tv_name)
            ivAvator = itemView.findViewById(R.id.iv_avaotr)
            ivCheck = itemView.findViewById(R.id.iv_avaotr_check)
        }
    }
}
