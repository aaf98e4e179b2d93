/*
 * Tests the student profile form in two parts: saving edits to both the replacement backend and
 * UserManager, and setting an avatar from the gallery through cropping to upload. The avatar test
 * drives each screen by hand with Robolectric. It builds the photo and crop activities from the
 * intents the app started, and passes each result back with receiveResult in the order the app
 * would receive them. Each test starts from a new sub-account made by freshStudent, so its edits
 * leave seed accounts untouched.
 */
package com.ixdetia.health.me

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import com.ixdetia.health.R
import com.ixdetia.health.common.takephoto.IxdetiaCropActivity
import com.ixdetia.health.common.takephoto.IxdetiaTakePhotoActivity
import com.ixdetia.health.idleUntil
import com.ixdetia.health.me.MeSteps.freshStudent
import com.ixdetia.health.pickInDialog
import com.ixdetia.health.me.MeSteps.tap
import com.ixdetia.health.net.NetServer
import com.ixdetia.health.userinfo.IUserApi
import com.ixdetia.health.userinfo.UserManager
import com.ixdetia.health.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditInfo2StudentActivityTest {

    private fun open() = Robolectric.buildActivity(EditInfo2StudentActivity::class.java).setup().get()

    @Test
    fun savesTheProfileToTheReplacementAndTheStoredAccount() {
        // freshStudent signs in as a new student in grade 1, class 2, with student number 1, which
        // are the values the form shows next.
        val phone = freshStudent("钱四")
        val screen = open()
        fun field(id: Int) = screen.findViewById<EditText>(id)
        // Grade 1 class 2 under 小学 reads 一年级/2班 in the grade field.
        assertEquals(listOf("小学", "阳光小学", "钱四", "一年级/2班", "1"),
            listOf(R.id.et_school_type, R.id.et_school, R.id.et_name, R.id.et_grade, R.id.et_student_num).map { field(it).text.toString() })

        tap(field(R.id.et_school_type))
        // The third school type is 初中, as the saved schoolModel confirms below.
        pickInDialog(2)
        assertFalse(screen.findViewById<TextView>(R.id.tv_save).isEnabled) // the grade is asked again
        tap(field(R.id.et_grade))
        // Grade index 1 and class index 3 are saved as grade "2" and class "4".
        pickInDialog(1, 3)
        field(R.id.et_school).setText("育才中学")
        field(R.id.et_name).setText("钱小四")
        field(R.id.et_student_num).setText("20240001")
        tap(screen.findViewById(R.id.tv_save))

        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "修改成功" })
        assertTrue(screen.isFinishing)
        // Reads the profile back from the backend. The loop then checks that both it and
        // UserManager's copy hold the same six values.
        val saved = NetServer.createServer(IUserApi::class.java).getUserInfo(phone, "").blockingFirst()
        val stored = UserManager.user!!
        for (user in listOf(saved, stored)) {
            assertEquals(listOf("初中", "育才中学", "钱小四", "2", "4", "20240001"),
                listOf(user.schoolModel, user.school, user.name, user.grade, user.clazz, user.studentnumber))
        }
    }

    @Test
    fun avatarFromTheGalleryIsCroppedAndUploaded() {
        freshStudent("孔五")
        // As the teacher test shows, the photo path asks for storage permission first; granting
        // both permissions here lets the picker start at once.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = open()
        tap(screen.findViewById(R.id.iv_avator_mask))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_girl)) // 相册
        val take = shadowOf(screen).nextStartedActivityForResult
        // This is the request code the form starts the photo screen with, and the final result is
        // delivered to the form against this same intent.
        assertEquals(233, take.requestCode)

        // the gallery answers with a picture
        val photo = Robolectric.buildActivity(IxdetiaTakePhotoActivity::class.java, take.intent).setup().get()
        // The picked picture is a 600 by 400 red PNG written to the photo screen's cache
        // directory.
        val png = File(photo.cacheDir, "picked.png")
        png.outputStream().use { Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The photo screen has started a gallery picker. Its intent is consumed here and answered
        // with the file's Uri.
        val gallery = shadowOf(photo).nextStartedActivityForResult
        shadowOf(photo).receiveResult(gallery.intent, Activity.RESULT_OK, android.content.Intent().setData(Uri.fromFile(png)))

        // cropped
        val cropping = shadowOf(photo).nextStartedActivityForResult
        // After the gallery result, the photo screen starts IxdetiaCropActivity.
        assertEquals(IxdetiaCropActivity::class.java.name, cropping.intent.component!!.className)
        val crop = Robolectric.buildActivity(IxdetiaCropActivity::class.java, cropping.intent).setup().get()
        // tv_ok confirms the crop and sets the crop screen's result, which is then handed back to
        // the photo screen.
        tap(crop.findViewById(R.id.tv_ok))
        shadowOf(photo).receiveResult(cropping.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // With the crop result delivered, the photo screen finishes and leaves its result for the
        // form.
        assertTrue(photo.isFinishing)

        // uploaded: the header's address now gives the picture
        shadowOf(screen).receiveResult(take.intent, shadowOf(photo).resultCode, shadowOf(photo).resultIntent)
        // getSelfAvatorUrl gives the stored user's avatar address. Polling until it answers 200
        // covers the asynchronous upload.
        val header = URL(Utils.getSelfAvatorUrl(UserManager.user!!))
        assertTrue(idleUntil { (header.openConnection() as HttpURLConnection).responseCode == 200 })
        val uploaded = header.openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(listOf(300, 200), listOf(uploaded.width, uploaded.height)) // the crop's size
        assertNotEquals("上传失败，请重试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRecreatedPhotoScreenWaitsForThePickerItOpened() {
        // Extra type 1 makes the photo screen start an ACTION_PICK picker when it is created.
        val photo = Robolectric.buildActivity(IxdetiaTakePhotoActivity::class.java, android.content.Intent().putExtra("type", 1)).setup()
        assertEquals(android.content.Intent.ACTION_PICK, shadowOf(photo.get()).nextStartedActivityForResult.intent.action)
        // Recreating the screen mimics a configuration change. The new instance must not start a
        // second picker while the first request is still pending.
        photo.recreate()
        assertNull(shadowOf(photo.get()).nextStartedActivityForResult)
    }
}
