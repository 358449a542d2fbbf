/*
 * A colour layer that keeps the first scene's FirstSceneLayerBo in fsbo, turns on touch and starts
 * candyRain from its own PassLayerBo when it is created.
 */
package com.ralbetec.jalnoren.magichouse.layer;

import com.ralbetec.jalnoren.magichouse.business.FirstSceneLayerBo;
import com.ralbetec.jalnoren.magichouse.business.PassLayerBo;
import com.wiyun.engine.nodes.ColorLayer;

public class PassLayer extends ColorLayer {

	PassLayerBo bo = new PassLayerBo(this);
	public FirstSceneLayerBo fsbo;

	public PassLayer(FirstSceneLayerBo fsbo) {
		this.fsbo = fsbo;
		setTouchEnabled(true);
		bo.candyRain();
	}
}
