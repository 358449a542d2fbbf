/*
 * Base for one layer's logic. px and py read positions for layerName or for a named layer.
 * addBackground stretches a sprite over the design size. gotoLayer builds the next layer by
 * reflection. A switch can first release all textures, then runs a named Textures loader and
 * replaces the scene with one holding the new layer. The switch runs either at once or from a
 * black loading scene's next scheduled update.
 */
package com.ralbetec.jalnoren.base;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 一层的业务：按层名读位置数据，添加背景，切换到另一层
 */
public class SYBo {

    public String layerName;
    /**
     * Copied from Const when the object is built, so later changes to Const do not reach it.
     */
    protected final int BASE_WIDTH = Const.BASE_WIDTH;
    protected final int BASE_HEIGHT = Const.BASE_HEIGHT;

    public float px(String key) {
        return Positions.x(layerName, key);
    }

    public float py(String key) {
        return Positions.y(layerName, key);
    }

    public float px(String layer, String key) {
        return Positions.x(layer, key);
    }

    public float py(String layer, String key) {
        return Positions.y(layer, key);
    }

    /**
     * 铺满窗口的背景，在层的最下面
     */
    public void addBackground(Texture2D texture, Node layer) {
        // Centered on the design area.
        SYSprite background = new SYSprite(texture, BASE_WIDTH / 2f, BASE_HEIGHT / 2f);
        // Scales to the design size, so a 640 by 384 texture gets scale 2 on both axes for 1280 by
        // 768.
        background.setScale(BASE_WIDTH / background.getWidth(), BASE_HEIGHT / background.getHeight());
        // z of -1 keeps it below children added at the default z of 0.
        layer.addChild(background, -1);
    }

    /**
     * 切换到同一包中名为 layerClass 的层
     *
     * @param loader  加载新层纹理的 Textures 方法
     * @param release REALSE_ALL 时先释放全部纹理
     * @param loading LOADING 时先显示一帧加载画面
     */
    public void gotoLayer(Node layer, String layerClass, String loader, int release, int loading) {
        // Resolved in the package of the current layer's class, so package p and "Menu" give
        // p.Menu.
        String className = layer.getClass().getPackage().getName() + "." + layerClass;
        LayerSwitch layerSwitch = new LayerSwitch(className, loader, release == SYSprite.REALSE_ALL);
        if (loading == SYSprite.LOADING) {
            Scene loadingScene = Scene.make();
            loadingScene.addChild(new LoadingLayer());
            Director.getInstance().replaceScene(loadingScene);
            // Delaying the switch to the loading scene's schedule lets the black frame show before
            // the textures load. The selector string must match run(float delta).
            loadingScene.scheduleOnce(new TargetSelector(layerSwitch, "run(float)", null));
        } else {
            layerSwitch.run(0);
        }
    }

    /**
     * 加载画面：黑底
     */
    static class LoadingLayer extends com.wiyun.engine.nodes.ColorLayer {
        LoadingLayer() {
            // Full alpha makes the loading layer opaque.
            setAlpha(255);
        }
    }

    public static class LayerSwitch {
        private final String className;
        private final String loader;
        private final boolean releaseAll;

        LayerSwitch(String className, String loader, boolean releaseAll) {
            this.className = className;
            this.loader = loader;
            this.releaseAll = releaseAll;
        }

        public void run(float delta) {
            if (releaseAll) {
                // Releasing before the loader runs means the new layer's textures are not freed.
                Textures.releaseAll();
            }
            try {
                // The loader must be a public static no-argument method of Textures, so it is
                // invoked with a null target.
                Textures.class.getMethod(loader).invoke(null);
                Scene scene = Scene.make();
                // The target class must be a Node with a public no-argument constructor.
                scene.addChild((Node) Class.forName(className).getConstructor().newInstance());
                Director.getInstance().replaceScene(scene);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot open " + className, e);
            }
        }
    }
}
