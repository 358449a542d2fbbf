/*
 * Robolectric tests that play the first scene's colour-mixing rounds through GameHost. Each test
 * taps the buckets, the brush and the cat, and runs the main Looper for fixed spans so each step
 * finishes. It then checks CommonData, whose fields outlast the layer that a round replaces. setUp
 * stores 1 for GameLevel2 and GameLevel3, which the guide test shows means the level was already
 * visited, so the guide stays off unless a test stores 0. tearDown ends the Director so no scene
 * outlives its test.
 */
package com.ralbetec.jalnoren.magichouse

import com.ralbetec.jalnoren.base.Textures
import com.ralbetec.jalnoren.base.util.SharedPreUtil
import com.ralbetec.jalnoren.magichouse.layer.FirstSceneLayer
import com.ralbetec.jalnoren.magichouse.layer.PassLayer
import com.ralbetec.jalnoren.magichouse.layer.WelcomeLayer
import com.ralbetec.jalnoren.magichouse.sprite.FirstSceneLayer_CandyHome
import com.ralbetec.jalnoren.magichouse.sprite.FirstSceneLayer_CandyNext
import com.ralbetec.jalnoren.magichouse.sprite.FirstSceneLayer_CandyRefresh
import com.ralbetec.jalnoren.magichouse.sprite.FirstSceneLayer_Close
import com.ralbetec.jalnoren.magichouse.sprite.FirstSceneLayer_Help
import com.ralbetec.jalnoren.magichouse.sprite.FirstSceneLayer_Lollipop
import com.ralbetec.jalnoren.magichouse.sprite.FirstSceneLayer_MiaoMiao
import com.ralbetec.jalnoren.magichouse.sprite.FirstSceneLayer_PainttingBucket
import com.ralbetec.jalnoren.magichouse.sprite.FirstSceneLayer_Replay
import com.ralbetec.jalnoren.magichouse.sprite.PromptGesture
import com.wiyun.engine.nodes.Director
import com.wiyun.engine.nodes.Node
import com.wiyun.engine.types.WYColor3B
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirstSceneTest {

    private lateinit var host: GameHost
    /**
     * Bucket number n sits at index n − 1, so pour(1) taps red and pour(4) taps blue. The tests
     * pass CommonData.color1 to color3 in as these numbers.
     */
    private val bucketTags = listOf(TagConst.redBucket, TagConst.whiteBucket, TagConst.yellowBucket, TagConst.blueBucket)

    @Before
    fun setUp() {
        host = GameHost()
        CommonData.resetLevel()
        CommonData.isNext = false
        SharedPreUtil.setValue("GameLevel2", 1)
        SharedPreUtil.setValue("GameLevel3", 1)
    }

    @After
    fun tearDown() {
        Director.getInstance().end()
    }

    private fun start(): FirstSceneLayer {
        Textures.loadFirstSceneLayer()
        val layer = FirstSceneLayer()
        host.run(layer)
        return layer
    }

    /**
     * Looked up afresh on each call because a finished round replaces the layer; single() fails
     * the test if none or several are running.
     */
    private fun scene() = host.nodes().filterIsInstance<FirstSceneLayer>().single()

    private inline fun <reified T : Node> node() = host.nodes().filterIsInstance<T>().single()

    /** Taps the buckets (1 red, 2 white, 3 yellow, 4 blue), each after the last has poured. */
    private fun pour(vararg buckets: Int) {
        for (bucket in buckets) {
            host.tap(scene().getChild(bucketTags[bucket - 1]))
            // The 3.2 s between taps lets each pour end before the next bucket is taken.
            host.advance(3.2f)
        }
    }

    /** Pours, lets the brush take the colour, then taps the cat. */
    private fun paint(vararg buckets: Int) {
        pour(*buckets)
        // The brush is tapped only once the last pour has settled, and the cat only after the
        // brush has had 4 s; with the right buckets this ends the round.
        host.advance(0.5f)
        host.tap(scene().getChild(TagConst.brush))
        host.advance(4f)
        host.tap(node<FirstSceneLayer_MiaoMiao>())
    }

    @Test
    fun matchingColourWinsTheRoundAndBringsTheNextWall() {
        val first = start()
        val wall = CommonData.wallColor
        paint(CommonData.color1, CommonData.color2)
        // A match sets id to the wall colour plus 5: with wallColor 3 the test expects 8.
        assertEquals(wall + 5, CommonData.id)
        assertTrue(CommonData.isHappy)

        host.advance(1.6f)
        assertTrue(node<FirstSceneLayer_Lollipop>().isVisible)
        host.advance(3.2f)
        assertNotSame(first, scene())
        // Five walls are queued at the start (the loss test expects 5), and a win drops the one
        // just done, leaving 4 without it.
        assertEquals(4, CommonData.wall_num.size)
        assertFalse(CommonData.wall_num.contains(wall))
    }

    @Test
    fun wrongColourLosesAndTheSameWallComesBack() {
        val first = start()
        val wall = CommonData.wallColor
        val colour: WYColor3B = CommonData.refreshWallColor
        // The lowest bucket that is neither right colour, e.g. 3 when color1 is 1 and color2 is 2;
        // of four buckets, two always remain to pick from.
        val wrong = (1..4).first { it != CommonData.color2 && it != CommonData.color1 }
        paint(CommonData.color1, wrong)
        assertTrue(CommonData.isCry)

        host.advance(4.7f)
        assertNotSame(first, scene())
        assertEquals(wall, CommonData.wallColor)
        assertEquals(colour, CommonData.refreshWallColor)
        assertEquals(5, CommonData.wall_num.size)
        assertEquals(1, CommonData.falseCount)
    }

    @Test
    fun bucketsMixTwoOrThreeColoursWhateverTheOrder() {
        // Keys are pour orders and values the expected id. The order within a mix does not change
        // the id, so [1, 2] and [2, 1] both give 5, and [1, 2, 3] and [3, 2, 1] both give 11.
        val cases = mapOf(listOf(1, 2) to 5, listOf(2, 1) to 5, listOf(1, 4) to 7, listOf(3, 4) to 10,
            listOf(1, 2, 3) to 11, listOf(3, 2, 1) to 11, listOf(4, 2, 1) to 12, listOf(2, 3, 4) to 13, listOf(1, 3, 4) to 14)
        for ((buckets, id) in cases) {
            CommonData.resetLevel()
            // Three-bucket orders run with isLevel3 set and isLevel2 cleared; pairs keep what
            // resetLevel leaves.
            if (buckets.size == 3) {
                CommonData.isLevel2 = false
                CommonData.isLevel3 = true
            }
            start()
            pour(*buckets.toIntArray())
            assertEquals("$buckets", id, CommonData.id)
        }
    }

    @Test
    fun guideShowsOnTheLevelsFirstVisitOnly() {
        SharedPreUtil.setValue("GameLevel2", 0)
        start()
        assertTrue(CommonData.isGuide)
        assertTrue(node<PromptGesture>().isVisible)
        val enabled = bucketTags.map { scene().getChild(it).isTouchEnabled }
        // In the guide only the bucket numbered color1 takes taps: with color1 = 2 the expected
        // list is [false, true, false, false].
        assertEquals(listOf(1, 2, 3, 4).map { it == CommonData.color1 }, enabled)
        assertEquals(1, SharedPreUtil.getValueInt("GameLevel2"))

        CommonData.resetLevel()
        start()
        assertFalse(node<PromptGesture>().isVisible)
        assertTrue(bucketTags.all { scene().getChild(it).isTouchEnabled })
    }

    @Test
    fun aRestartedRoundIgnoresTheCatUntilAColourIsPoured() {
        start()
        // The round goes as far as the brush but the cat is left untapped. After Replay, a 1.1 s
        // wait, and Help then Close, tapping the cat must not colour it, because nothing has been
        // poured since the restart.
        pour(CommonData.color1, CommonData.color2)
        host.advance(0.5f)
        host.tap(scene().getChild(TagConst.brush))
        host.advance(4f)
        press(node<FirstSceneLayer_Replay>())
        host.advance(1.1f)
        press(node<FirstSceneLayer_Help>())
        press(node<FirstSceneLayer_Close>())
        host.tap(node<FirstSceneLayer_MiaoMiao>())
        assertFalse(CommonData.isColored)
    }

    /**
     * Sets up level 3 with one queued wall and one wall colour, then wins with all three right
     * colours. node<PassLayer>() throws unless the pass screen is there 1.6 s after the paint.
     */
    private fun passScreen() {
        CommonData.isLevel2 = false
        CommonData.isLevel3 = true
        CommonData.wallColors = arrayListOf(WYColor3B.make(196, 239, 114))
        CommonData.wall_num = arrayListOf(2)
        CommonData.randomNum = 1
        start()
        paint(CommonData.color1, CommonData.color2, CommonData.color3)
        host.advance(1.6f)
        node<PassLayer>()
        host.advance(3.2f)
    }

    private fun press(button: Node) {
        host.tap(button)
        host.advance(0.1f)
    }

    @Test
    fun passScreenButtonsLeadWhereTheyName() {
        passScreen()
        press(node<FirstSceneLayer_CandyRefresh>())
        // Refresh goes back to level 2 with all five walls queued, and scene() then fails unless
        // exactly one first-scene layer runs.
        assertTrue(CommonData.isLevel2)
        assertEquals(5, CommonData.wall_num.size)
        scene()

        passScreen()
        press(node<FirstSceneLayer_CandyHome>())
        node<WelcomeLayer>()

        passScreen()
        press(node<FirstSceneLayer_CandyNext>())
        node<com.ralbetec.jalnoren.magichouse.layer.SecondSceneLayer>()
    }
}
