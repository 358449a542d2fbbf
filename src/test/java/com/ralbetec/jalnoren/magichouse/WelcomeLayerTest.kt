/*
 * Robolectric tests of the welcome screen: its intro, its sound and home buttons, and its version
 * check. Each test starts the account server, which answers the check, loads the welcome textures
 * and sets CommonData.index to 0, where the intro plays. Tests that need the buttons at once set
 * index to 1. Sprites are told apart by comparing their texture rect with a named frame of a
 * plist.
 */
package com.ralbetec.jalnoren.magichouse

import android.widget.TextView
import com.ralbetec.android.account.server.AccountServer
import com.ralbetec.android.account.server.TestServer
import com.ralbetec.jalnoren.base.SYSprite
import com.ralbetec.jalnoren.base.Textures
import com.ralbetec.jalnoren.baseex.SYZwoptexManager
import com.ralbetec.jalnoren.magichouse.layer.WelcomeLayer
import com.wiyun.engine.nodes.Director
import com.wiyun.engine.sound.AudioManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class WelcomeLayerTest {

    private lateinit var server: AccountServer
    private lateinit var host: GameHost

    @Before
    fun setUp() {
        server = TestServer.start()
        host = GameHost()
        Textures.loadWelcomeLayer()
        CommonData.index = 0
    }

    @After
    fun tearDown() {
        Director.getInstance().end()
        server.stop()
    }

    /**
     * Compares rects only; the plist names the sheet the frame is looked up in.
     */
    private fun frame(node: SYSprite, name: String, plist: String) =
        node.textureRect == SYZwoptexManager.getFrameRect(plist, name)

    private fun sprites(frame: String) = host.nodes().filterIsInstance<SYSprite>()
        .filter { frame(it, frame, "welcome/welcome.plist") }

    @Test
    fun introChaseLeadsToSceneSelectionWhoseButtonOpensTheFirstScene() {
        host.run(WelcomeLayer())
        assertEquals(R.raw.welcomebg, AudioManager.getBackgroundMusic())
        assertEquals(1, sprites("panda.png").size)
        assertTrue(sprites("scene1.png").isEmpty())

        host.advance(5f)
        assertTrue(sprites("panda.png").isEmpty())
        assertEquals(1, CommonData.index)
        // isLevel2 is cleared first so that the next assert shows the tap set it.
        CommonData.isLevel2 = false
        host.tap(sprites("scene1.png")[0])
        assertTrue(CommonData.isLevel2)
        // bg1 is still null right after the tap and loaded 0.1 s later, so the first scene is
        // built on the Looper, not inside the tap.
        assertNull(Textures.bg1)
        host.advance(0.1f)
        assertNotNull(Textures.bg1)
        assertEquals(1, host.nodes().filterIsInstance<com.ralbetec.jalnoren.magichouse.layer.FirstSceneLayer>().size)
    }

    @Test
    fun soundButtonTogglesTheSound() {
        CommonData.index = 1
        CommonData.soundOn = true
        host.run(WelcomeLayer())
        val sound = host.nodes().filterIsInstance<SYSprite>().first { frame(it, "sound_on.png", "first/btn.plist") }
        host.tap(sound)
        assertFalse(CommonData.soundOn)
        assertEquals(0f, AudioManager.getBackgroundVolume())
        assertTrue(frame(sound, "sound_off.png", "first/btn.plist"))
        host.tap(sound)
        assertTrue(CommonData.soundOn)
    }

    @Test
    fun returnButtonLeavesTheGame() {
        CommonData.index = 1
        host.run(WelcomeLayer())
        host.tap(host.nodes().filterIsInstance<SYSprite>().first { frame(it, "home.png", "first/btn.plist") })
        assertTrue(host.activity.isFinishing)
        assertNull(Director.getInstance().runningScene)
    }

    @Test
    fun updateCheckTellsOfANewerVersionOnly() {
        host.run(WelcomeLayer())
        // The server still reports its starting version code 1 here, and the first check must show
        // no dialog.
        TestServer.await { true }
        host.advance(0.1f)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        // Version code 2, named "1.1", makes the next welcome layer's check open a dialog whose
        // message holds that name.
        server.setLatestVersion(2, "1.1")
        host.run(WelcomeLayer())
        TestServer.await { ShadowAlertDialog.getLatestAlertDialog() != null }
        val message = ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(android.R.id.message)
        assertTrue(message.text.contains("1.1"))
    }
}
