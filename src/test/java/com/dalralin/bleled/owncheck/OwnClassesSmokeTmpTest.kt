package com.dalralin.bleled.owncheck

import android.content.Intent
import android.os.Looper
import com.dalralin.bleled.app.SplashActivity
import com.dalralin.bleled.app.main.MainActivity
import com.dalralin.bleled.app.main.SelectDialog
import com.dalralin.bleled.app.mypage.faqnotice.FaqActivity
import com.dalralin.bleled.stub.StubServer
import com.dalralin.bleled.util.arch.network.RetrofitHelper
import com.dalralin.bleled.util.view.dialog.AlertDialog
import com.dalralin.bleled.util.view.dialog.PhotoPagerDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OwnClassesSmokeTmpTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer().start(0)
        System.setProperty(RetrofitHelper.PROP_API_BASE, server.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty(RetrofitHelper.PROP_API_BASE)
        server.stop()
    }

    private fun idle(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }

    @Test
    fun splashGoesToMainAndMainStarts() {
        val intent = Intent().putExtra("INTENT_DATA", "{\"x\":1}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        var next: Intent? = null
        idle { next = shadowOf(splash).nextStartedActivity; next != null }
        assertNotNull(next)
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals("{\"x\":1}", next!!.getStringExtra("INTENT_DATA"))
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle { false.also { Thread.sleep(0) } ; true }
        main.showProgress(); main.hideProgress()
        SelectDialog(main, arrayListOf("a", "b")) {}.show()
        AlertDialog.Builder(main).setTitle(com.dalralin.bleled.R.string.app_name).setMessage("m")
            .setPositiveButton(com.dalralin.bleled.R.string.confirm) { _, _ -> }
            .setNegativeButton(com.dalralin.bleled.R.string.cancel, null).show()
        PhotoPagerDialog(main, listOf("http://127.0.0.1/x.png"), 0, object : PhotoPagerDialog.OnClickListener {
            override fun onBack() {}
        }).show()
        val faq = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        idle { false }
        assertNotNull(faq.binding)
    }

    @Test
    fun moreScreens() {
        for (cls in listOf(com.dalralin.bleled.app.login.LoginStartActivity::class.java,
                com.dalralin.bleled.app.mypage.edit.SettingActivity::class.java,
                com.dalralin.bleled.app.main.alarm.AlarmActivity::class.java,
                com.dalralin.bleled.app.mypage.pdthistory.SellHistoryActivity::class.java,
                com.dalralin.bleled.app.common.MultiSelectGallaryActivity::class.java,
                com.dalralin.bleled.app.main.search.SearchActivity::class.java)) {
            val a = Robolectric.buildActivity(cls).setup().get()
            val end = System.currentTimeMillis() + 2000
            while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            println("OWNCHECK started " + cls.simpleName + " finishing=" + a.isFinishing)
        }
        var loaded = false
        com.dalralin.bleled.util.feature.gallary.ImageFileLoader(org.robolectric.RuntimeEnvironment.getApplication())
            .loadDeviceImages(true, false, false, ArrayList(), object : com.dalralin.bleled.util.feature.gallary.ImageLoaderListener {
                override fun onImageLoaded(imageList: List<com.dalralin.bleled.util.feature.gallary.Gallary>?, folderList: List<com.dalralin.bleled.util.feature.gallary.Folder>?) { loaded = true; println("OWNCHECK images " + imageList?.size + " folders " + folderList?.size) }
                override fun onFailed(throwable: Throwable?) { loaded = true; println("OWNCHECK failed " + throwable) }
            })
        idle { loaded }
    }
}
