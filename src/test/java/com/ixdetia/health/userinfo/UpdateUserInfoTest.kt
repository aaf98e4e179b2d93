/*
 * Tests UserInfoViewModel.updateUserInfo against a fake IUserApi built as a dynamic proxy. Each
 * call records its arguments in sent under the method name. bindClazz answers with one observable,
 * and every other method with the other. Reflection puts the proxy into the model, so no network
 * is used. Tests then check the JSON given to bindClazz, the setUserInfo arguments, the status the
 * callback reports and what UserManager.user holds afterwards.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.idleUntil
import com.ixdetia.health.net.BaseResponse
import com.ixdetia.health.score.clazz
import io.reactivex.Observable
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.lang.reflect.Proxy
import java.net.URLDecoder

/** UserInfoViewModel.updateUserInfo: what it sends, and what a save leaves in the stored account. */
@RunWith(RobolectricTestRunner::class)
class UpdateUserInfoTest {

    /**
     * Holds only the latest arguments per method name, so a second call to the same method
     * overwrites the first.
     */
    private val sent = HashMap<String, List<Any?>>()

    /** A view model whose server answers setUserInfo and bindClazz with these and notes what was sent. */
    private fun model(info: Observable<BaseResponse>, bind: Observable<BaseResponse> = ok()): UserInfoViewModel {
        // Every method except bindClazz, setUserInfo included, answers with info.
        val api = Proxy.newProxyInstance(IUserApi::class.java.classLoader, arrayOf(IUserApi::class.java)) { _, m, args ->
            sent[m.name] = args.toList()
            if (m.name == "bindClazz") bind else info
        } as IUserApi
        return UserInfoViewModel().also {
            // Kotlin keeps a by-lazy property in a field named after it with a $delegate suffix.
            // Setting it to lazyOf(api) makes the model's first use of userApi return the proxy.
            UserInfoViewModel::class.java.getDeclaredField("userApi\$delegate").apply { isAccessible = true }.set(it, lazyOf(api))
        }
    }

    private fun ok() = Observable.just(BaseResponse("0", ""))

    /**
     * Runs an update with a callback that records the status and the fact it ran, then waits for
     * it. The result is null if the callback never ran.
     */
    private fun save(update: ((String?) -> Unit) -> Unit): String? {
        var status: String? = null
        var called = false
        update { status = it; called = true }
        idleUntil { called }
        return status
    }

    private fun stored() = UserInfo().apply { phoneNum = "13800000001"; role = "0"; name = "王老师"; school = "阳光小学" }

    private fun teacher(model: String) = UserInfo().apply {
        phoneNum = "13800000001"; name = "王芳"; school = "育才中学"; schoolModel = model
    }

    /**
     * The third bindClazz argument is URL-encoded JSON, which is decoded and parsed to get the
     * class list that was sent.
     */
    private fun content(): JSONObject = JSONObject(URLDecoder.decode(sent["bindClazz"]!![2] as String, "UTF-8"))

    @Test
    fun classesAreBoundAndStoredInTheAccount() {
        UserManager.user = stored()
        val classes = listOf(clazz("2", "1"), clazz("2", "3"))
        // With status 0, two classes give counta 2, the profile's school, class1 3 in the second
        // entry, and both name and classes copied into the stored user.
        assertEquals("0", save { model(ok()).updateUserInfo(teacher("初中"), classes, it) })
        val json = content()
        assertEquals(2, json.getInt("counta"))
        assertEquals("育才中学", json.getString("school"))
        assertEquals("3", json.getJSONArray("data").getJSONObject(1).getString("class1"))
        assertEquals("王芳", UserManager.user!!.name)
        assertEquals(classes, UserManager.user!!.clazzs)
    }

    @Test
    fun aClubBindsOneClassAndCountsIt() {
        UserManager.user = stored()
        assertEquals("0", save { model(ok()).updateUserInfo(teacher("社团"), listOf(clazz("3", "1"), clazz("3", "2")), it) })
        val json = content()
        // With the club school model only one entry is sent, so counta is 1. The entry is grade 1,
        // class 1, although grade 3 was picked.
        assertEquals(1, json.getInt("counta"))
        assertEquals("{\"grade\":\"1\",\"class1\":\"1\"}", json.getJSONArray("data").getJSONObject(0).toString())
    }

    @Test
    fun aRefusedOrFailedSaveLeavesTheStoredAccount() {
        UserManager.user = stored()
        val refused = Observable.just(BaseResponse("2", "不是您的班级"))
        // A bind answered with status 2 and a save that errors both report -1, with or without a
        // class list. The stored account keeps its name and null classes.
        assertEquals("-1", save { model(ok(), refused).updateUserInfo(teacher("小学"), listOf(clazz("3", "1")), it) })
        assertEquals("-1", save { model(Observable.error(IOException())).updateUserInfo(teacher("小学"), listOf(), it) })
        assertEquals("-1", save { model(Observable.error(IOException())).updateUserInfo(teacher("小学"), it) })
        assertEquals("王老师", UserManager.user!!.name)
        assertEquals(null, UserManager.user!!.clazzs)
    }

    @Test
    fun aClubProfileIsSavedAsGradeAndClassOne() {
        UserManager.user = stored()
        val student = teacher("社团").apply { grade = "5"; clazz = "2"; studentnumber = "2023" }
        assertEquals("0", save { model(ok()).updateUserInfo(student, it) })
        // Arguments 2 and 3 of setUserInfo are grade and class. A club profile sends 1 and 1
        // although the form held 5 and 2, and the stored user takes the same values.
        assertEquals(listOf("1", "1"), sent["setUserInfo"]!!.subList(2, 4))
        assertEquals(listOf("1", "1", "2023", "王芳"), UserManager.user!!.run { listOf(grade, clazz, studentnumber, name) })
    }

    @Test
    fun aFailedSaveEndsTheLoading() {
        UserManager.user = stored()
        val single = model(Observable.error(IOException()))
        val zipped = model(Observable.error(IOException()))
        save { single.updateUserInfo(teacher("小学"), it) }
        save { zipped.updateUserInfo(teacher("小学"), listOf(), it) }
        // Both the plain save and the save with a class list must set loadingData back to false
        // after an error.
        assertTrue(idleUntil { single.loadingData.value == false && zipped.loadingData.value == false })
    }
}
