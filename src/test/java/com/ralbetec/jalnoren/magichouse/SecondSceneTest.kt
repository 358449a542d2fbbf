/*
 * Robolectric tests of the second scene: pouring potions into the cup, the first-use guide, the
 * candle's brightness per visit, and the help, refresh and home buttons. The saved "isFirstUse"
 * value decides whether the guide runs. Tests that play freely store false, while the guide test
 * leaves it as a new install has it and shows that after one visit the guide is gone. Potions and
 * buttons are picked out by their index and type fields.
 */
package com.ralbetec.jalnoren.magichouse

import com.ralbetec.jalnoren.base.Const
import com.ralbetec.jalnoren.base.SYSprite
import com.ralbetec.jalnoren.base.Textures
import com.ralbetec.jalnoren.base.util.SharedPreUtil
import com.ralbetec.jalnoren.baseex.SYZwoptexManager
import com.ralbetec.jalnoren.magichouse.layer.SecondSceneLayer
import com.ralbetec.jalnoren.magichouse.layer.WelcomeLayer
import com.ralbetec.jalnoren.magichouse.sprite.Cup
import com.ralbetec.jalnoren.magichouse.sprite.Door
import com.ralbetec.jalnoren.magichouse.sprite.HelpColorLayer
import com.ralbetec.jalnoren.magichouse.sprite.Potion
import com.ralbetec.jalnoren.magichouse.sprite.SecondSceneBtn
import com.ralbetec.jalnoren.magichouse.sprite.SecondSceneLayerGuide
import com.ralbetec.jalnoren.magichouse.sprite.SecondSceneLayerHand
import com.ralbetec.jalnoren.magichouse.sprite.SecondScenePanda
import com.wiyun.engine.nodes.ColorLayer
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
class SecondSceneTest {

    private lateinit var host: GameHost

    @Before
    fun setUp() {
        host = GameHost()
    }

    @After
    fun tearDown() {
        Director.getInstance().end()
    }

    private fun start(): SecondSceneLayer {
        Textures.loadSecondSceneLayer()
        val layer = SecondSceneLayer()
        host.run(layer)
        return layer
    }

    private inline fun <reified T : Node> nodes() = host.nodes().filterIsInstance<T>()

    private fun potion(index: Int) = nodes<Potion>().single { it.index == index }

    private fun button(type: Int) = nodes<SecondSceneBtn>().single { it.type == type }

    /**
     * The 0.6 s lets the pour finish before the next step.
     */
    private fun pourIn(index: Int) {
        host.tap(potion(index))
        host.advance(0.6f)
    }

    @Test
    fun twoPotionsMakeTheCupsMagic() {
        SharedPreUtil.setValue("isFirstUse", false)
        start()
        val cup = nodes<Cup>().single()
        pourIn(0)
        // One potion marks the cup's red fill and keeps the cup untappable; the poured potion
        // hides.
        assertTrue(cup.redFill && !cup.isTouchEnabled)
        assertFalse(potion(0).isVisible)
        pourIn(1)
        // Potions 0 then 1 give the mixed colour and make the cup tappable.
        assertEquals(WYColor3B.make(172, 22, 184), cup.color)
        assertTrue(cup.isTouchEnabled)

        val panda = nodes<SecondScenePanda>().single()
        // Tapping the ready cup switches the door to its door2.png frame after 0.7 s, shows the
        // Textures.men sprite and lifts the panda above 260.
        host.tap(cup)
        host.advance(0.7f)
        assertEquals(SYZwoptexManager.getFrameRect("first/door.plist", "door2.png"), nodes<Door>().single().textureRect)
        assertTrue(host.nodes().filterIsInstance<SYSprite>().single { it.texture == Textures.men }.isVisible)
        assertTrue(panda.positionY > 260f)

        pourIn(2)
        // A third potion turns the cup dark and disables it again.
        assertEquals(WYColor3B.make(30, 30, 30), cup.color)
        assertFalse(cup.isTouchEnabled)
    }

    @Test
    fun guideLeadsFromBlueToYellowToTheCupOnFirstUseOnly() {
        start()
        // On first use only potion 1 takes taps, and potion 2 opens after it. The cup and potion 0
        // open only after potion 2 and one more second, when the hand hides; a second visit builds
        // no hand.
        assertEquals(listOf(false, true, false), (0..2).map { potion(it).isTouchEnabled })
        pourIn(1)
        assertTrue(potion(2).isTouchEnabled)
        pourIn(2)
        host.advance(1f)
        assertTrue(nodes<Cup>().single().isTouchEnabled)
        assertFalse(nodes<SecondSceneLayerHand>().single().isVisible)
        assertTrue(potion(0).isTouchEnabled)

        start()
        assertTrue(nodes<SecondSceneLayerHand>().isEmpty())
        assertTrue((0..2).all { potion(it).isTouchEnabled })
    }

    @Test
    fun candleBrightensTheRoomOnEachVisit() {
        // Alpha drops by 40 per visit, from 160 to 0. Each start builds a new layer, so the visit
        // count is kept outside the layer.
        val alphas = (1..5).map {
            start()
            nodes<ColorLayer>().single().alpha
        }
        assertEquals(listOf(160, 120, 80, 40, 0), alphas)
    }

    @Test
    fun helpPausesTheRoomRefreshRebuildsItAndHomeLeaves() {
        SharedPreUtil.setValue("isFirstUse", false)
        val first = start()
        val panda = nodes<SecondScenePanda>().single()
        host.tap(panda)
        // Help (type 1) freezes the panda: 1.1 s later its y is unchanged, and the guide sits at
        // half the base height, within 1.
        host.tap(button(1))
        val y = panda.positionY
        host.advance(1.1f)
        assertEquals(y, panda.positionY)
        assertTrue(nodes<HelpColorLayer>().single().isVisible)
        val guide = nodes<SecondSceneLayerGuide>().single()
        assertEquals(Const.BASE_HEIGHT / 2f, guide.positionY, 1f)

        // Closing the guide re-enables help, and 0.5 s later the panda is back at 260.
        host.tap(guide)
        host.advance(1.1f)
        assertTrue(nodes<SecondSceneLayerGuide>().isEmpty())
        assertTrue(button(1).isTouchEnabled)
        host.advance(0.5f)
        assertEquals(260f, panda.positionY, 1f)

        host.tap(button(2))
        host.advance(1.1f)
        assertNotSame(first, nodes<SecondSceneLayer>().single())

        host.tap(button(0))
        host.advance(0.1f)
        nodes<WelcomeLayer>().single()
    }
}
