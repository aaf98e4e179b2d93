/*
 * Tests the teacher's profile form, reached from the main screen through the Me page's edit
 * button. The rename test changes the name and the class list, then checks the backend,
 * UserManager and the main screen. Its finally block writes the seed teacher back through
 * UserInfoViewModel, so later tests see the seed again. The avatar test walks through the storage
 * permission, camera, cropping and upload, handing each started activity's result back by hand in
 * the order the app would receive it.
 */
package com.ixdetia.health.me

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdetia.health.R
import com.ixdetia.health.idleUntil
import com.ixdetia.health.net.NetServer
import com.ixdetia.health.nextActivity
import com.ixdetia.health.score.clazz
import com.ixdetia.health.score.launchAsTeacher
import com.ixdetia.health.pickInDialog
import com.ixdetia.health.score.shownText
import com.ixdetia.health.score.sheetView
import com.ixdetia.health.userinfo.IUserApi
import com.ixdetia.health.userinfo.UserInfo
import com.ixdetia.health.userinfo.UserInfoViewModel
import com.ixdetia.health.userinfo.UserManager
import com.ixdetia.health.utils.Utils
import com.ixdetia.health.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class EditInfo2TeacherActivityTest {

    /**
     * Reads the teacher's classes from the replacement backend as grade-class pairs, so 三年级1班
     * becomes 3-1.
     */
    private fun classesOnServer() = NetServer.createServer(IUserApi::class.java).getGrade("13800000001", "")
        .blockingFirst().data!!.map { "${it.grade}-${it.clazz}" }

    @Test
    fun teacherRenamesAndChangesHerClasses() {
        val controller = launchAsTeacher()
        val main = controller.get()
        openMe(main).findViewById<View>(R.id.tv_edit).performClick()
        val edit = nextActivity() as EditInfo2TeacherActivity
        try {
            assertTrue(visibleTexts(edit).containsAll(listOf("小学", "阳光小学", "王老师", "三年级1班", "三年级2班")))
            edit.findViewById<EditText>(R.id.et_name).setText("王芳")
            // drop 三年级2班, add 三年级3班
            val rows = edit.findViewById<RecyclerView>(R.id.recyclerview)
            // Closing row 0 drops a class. Since 3-1 is kept on the server, the dropped one is
            // 三年级2班.
            rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_close).performClick()
            edit.findViewById<View>(R.id.tv_add_grade).performClick()
            // The added row appears at position 0, so the test waits for its holder before
            // clicking into it.
            idleUntil { rows.findViewHolderForAdapterPosition(0) != null }
            rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.et_grade).performClick()
            // Grade index 2 and class index 2 give 三年级3班, stored as 3-3.
            pickInDialog(2, 2)
            edit.findViewById<View>(R.id.tv_save).performClick()

            assertTrue(idleUntil { edit.isFinishing })
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
            assertEquals(listOf("3-1", "3-3"), classesOnServer())
            assertEquals("王芳", UserManager.user!!.name)
            // Both remaining classes are grade 3, and the stored user's clazzs follow the save.
            assertEquals(listOf("3", "3"), UserManager.user!!.clazzs!!.map { it.grade })
            // the score tab follows the new classes, the header the new name
            assertTrue(idleUntil { visibleTexts(main).contains("三年级3班") && !visibleTexts(main).contains("三年级2班") })
            // Pausing and resuming the main screen makes its header show the stored user again,
            // now with the new name.
            controller.pause().resume()
            assertTrue(idleUntil { shownText(main, "王芳") != null })
        } finally {
            // The restore runs even when an assertion fails, and it waits for the update callback
            // so the next test starts from the seed teacher.
            var done: String? = null
            UserInfoViewModel().updateUserInfo(UserInfo().apply {
                phoneNum = "13800000001"; name = "王老师"; school = "阳光小学"; schoolModel = "小学"
            }, listOf(clazz("3", "1"), clazz("3", "2"))) { done = it }
            idleUntil { done != null }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun teacherTakesAPhotoCropsItAndUploadsItAsHerAvatar() {
        val controller = launchAsTeacher()
        val main = controller.get()
        val me = openMe(main)
        me.findViewById<View>(R.id.tv_edit).performClick()
        val edit = nextActivity() as EditInfo2TeacherActivity
        // Taps the avatar, picks 拍照 in the bottom sheet, then runs the looper briefly. It is
        // called twice: once before the permission is granted and once after.
        fun takePhoto() {
            edit.findViewById<View>(R.id.iv_avator_mask).performClick()
            shownText(sheetView(), "拍照")!!.performClick()
            idleUntil(1) { false }
        }
        takePhoto()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The first attempt only asks for storage permission.
        assertTrue(shadowOf(edit).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        app.nextStartedActivity // the system's permission screen; no camera before the answer
        assertTrue(app.peekNextStartedActivity() == null)
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // With the permissions granted, the second attempt starts the photo screen.
        takePhoto()

        // the camera writes a red photo where it is told
        val takeIntent = app.peekNextStartedActivity()
        // nextActivity gives the started photo screen as a live activity. takeIntent, peeked just
        // before, is the intent its result is delivered against.
        val take = nextActivity()!!
        val camera = shadowOf(take).nextStartedActivityForResult.intent
        // EXTRA_OUTPUT is where the photo screen expects the camera's file, so the test writes a
        // 600 by 400 red PNG there in the camera's place.
        val photo = File(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!)
        Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, photo.outputStream())
        // Returns RESULT_OK with no data, as a camera does when it has written to EXTRA_OUTPUT.
        shadowOf(take).receiveResult(camera, Activity.RESULT_OK, null)
        // crop it, then hand the results back
        val cropIntent = shadowOf(take).nextStartedActivityForResult.intent
        // The crop screen's class is read from the intent rather than named, and the activity is
        // built with that intent.
        val crop = Robolectric.buildActivity(Class.forName(cropIntent.component!!.className) as Class<Activity>, cropIntent).setup().get()
        crop.findViewById<TextView>(R.id.tv_ok).performClick()
        shadowOf(take).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // Results go back from the inside out: the crop result to the photo screen, then the photo
        // screen's result to the edit form.
        shadowOf(edit).receiveResult(takeIntent, shadowOf(take).resultCode, shadowOf(take).resultIntent)

        // A view counts as red only if its drawable is a bitmap whose centre pixel is exactly
        // Color.RED; any other drawable gives false.
        fun red(view: ImageView) = (view.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) == Color.RED } == true
        assertTrue(idleUntil { red(edit.findViewById(R.id.iv_avator)) })
        // A 200 from the stored user's avatar address shows that the upload reached the
        // replacement backend.
        val stored = URL(Utils.getSelfAvatorUrl(UserManager.user!!)).openConnection() as HttpURLConnection
        assertEquals(200, stored.responseCode)
        assertFalse(ShadowToast.getTextOfLatestToast() == "上传失败，请重试")
        // back on the Me page, its header loads the uploaded picture
        controller.pause().resume()
        // me is the same Me page view as before the edit, so this checks that its header reloaded
        // the avatar after the resume.
        assertTrue(idleUntil { red(me.findViewById(R.id.iv_avator)) })
    }
}
