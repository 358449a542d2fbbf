/*
 * Checks start-up end to end. An in-process account server runs first, then the launcher activity
 * is built from the launch intent that the package manager reports. The test asserts that the app
 * records this activity as mainActivity, that the account module's user data is CommonUserData,
 * and that WelcomeLayer is the running scene's only child. The finally block ends the Director and
 * stops the server even when an assert fails.
 */
package com.ralbetec.jalnoren.magichouse

import com.jalnoren.app.App
import com.ralbetec.android.account.server.TestServer
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.jalnoren.CommonUserData
import com.ralbetec.jalnoren.base.SYSprite
import com.ralbetec.jalnoren.magichouse.layer.WelcomeLayer
import com.wiyun.engine.nodes.Director
import com.wiyun.engine.nodes.Node
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The program's start, as the README's start command runs it: the account server stand-in, then
 * the app from its manifest (Application, then the launcher activity); prints the first screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * One line per node, with each child two spaces deeper; sprites add their texture path and
     * rect.
     */
    private fun describe(node: Node, indent: String = ""): String {
        val sprite = node as? SYSprite
        val look = if (sprite == null) "" else " ${sprite.texture.path} ${sprite.textureRect}"
        return "$indent${node.javaClass.simpleName} at (${node.positionX}, ${node.positionY})$look\n" +
            node.children.joinToString("") { describe(it, "$indent  ") }
    }

    @Test
    fun appStartsIntoTheWelcomeScreenWithTheAccountModule() {
        val server = TestServer.start()
        try {
            val app = App.get()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            // asSubclass throws ClassCastException if the launch class is not an Activity.
            val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java), launch).setup().get()

            assertSame(activity, app.mainActivity)
            assertSame(CommonUserData, AccountManager.getUserData())
            val scene = Director.getInstance().runningScene
            assertTrue(scene.children.single() is WelcomeLayer)
            println("First screen:\n" + describe(scene))
        } finally {
            Director.getInstance().end()
            server.stop()
        }
    }
}
