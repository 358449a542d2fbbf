/*
 * A Robolectric activity holding the engine's WYGLSurfaceView at 1280×768 hosts the tests. run
 * puts a layer in a new Scene on the Director, advance turns game time into Looper idling, tap
 * turns a window point into touch events on the view, and nodes lists the running scene's tree,
 * each parent before its children.
 */
package com.ralbetec.jalnoren.magichouse

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.wiyun.engine.nodes.Director
import com.wiyun.engine.nodes.Node
import com.wiyun.engine.nodes.Scene
import com.wiyun.engine.opengl.WYGLSurfaceView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A host activity with the engine's view, as the game's launcher has. */
class GameHost {
    val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val view = WYGLSurfaceView(activity)

    init {
        activity.setContentView(view)
        // tap scales by view.width and view.height, which stay 0 without this layout.
        view.layout(0, 0, 1280, 768)
    }

    fun run(layer: Node) {
        val scene = Scene.make()
        scene.addChild(layer)
        Director.getInstance().runWithScene(scene)
    }

    /** Lets game time pass on the main Looper. */
    fun advance(seconds: Float) {
        // toLong truncates, so 1.1 s becomes 1100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((seconds * 1000).toLong()))
    }

    /** A finger down and up on a window point (y up), through the host view. */
    fun tap(x: Float, y: Float) {
        val size = Director.getInstance().windowSize
        val vx = x * view.width / size.width
        // Window y counts up from the bottom and view y down from the top: with window and view
        // both 768 high, y 100 becomes 668.
        val vy = (size.height - y) * view.height / size.height
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, vx, vy, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, vx, vy, 0))
    }

    fun tap(node: Node) {
        val center = node.nodeToWorld(node.width / 2, node.height / 2)
        tap(center[0], center[1])
    }

    /** Every node of the running scene. */
    fun nodes(): List<Node> {
        val all = mutableListOf<Node>()
        fun walk(node: Node) {
            all.add(node)
            node.children.forEach { walk(it) }
        }
        walk(Director.getInstance().runningScene)
        return all
    }
}
