/*
 * Builds the welcome screen. It starts an app update check and plays the welcome music without
 * checking CommonData.soundOn. It then shows the chase animation for index 0 or the scene
 * selection for index 1, adds the return and sound buttons, and lets ShareNoAdBo check for updates
 * and add its view.
 */
package com.ralbetec.jalnoren.magichouse.layer;

import com.ralbetec.jalnoren.base.SYLayer;
import com.ralbetec.jalnoren.box.bo.NetBo;
import com.ralbetec.jalnoren.magichouse.CommonData;
import com.ralbetec.jalnoren.magichouse.R;
import com.ralbetec.jalnoren.magichouse.business.WelcomeLayerBo;
import com.ralbetec.jalnoren.share.ShareNoAdBo;
import com.wiyun.engine.sound.AudioManager;

public class WelcomeLayer extends SYLayer {

	WelcomeLayerBo bo = new WelcomeLayerBo(this);

	public WelcomeLayer() {
		NetBo netBo = new NetBo();
		netBo.checkSingleAppUpdate(this);
		AudioManager.playBackgroundMusic(R.raw.welcomebg);
		if (CommonData.index == 0) {
			bo.addBackground();// 添加背景
			bo.addChasePanda();
			bo.addChaseMouse();
		} else if (CommonData.index == 1) {
			bo.selectScean(0);

		}
		bo.addReturnButton(this);
		bo.addSoundBtn();
		ShareNoAdBo sb = new ShareNoAdBo();
		sb.checkUpdate();
		sb.addView(this);
	}
}
