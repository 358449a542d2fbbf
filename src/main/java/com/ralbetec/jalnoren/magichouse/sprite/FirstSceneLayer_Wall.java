/*
 * Wall sprite tinted with the given color. Its constructor also writes CommonData.color1 to
 * color3, the bucket color ids this wall needs, choosing them by CommonData.wallColor and the
 * level flag.
 */
package com.ralbetec.jalnoren.magichouse.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.magichouse.CommonData;
import com.ralbetec.jalnoren.magichouse.business.FirstSceneLayerBo;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;

public class FirstSceneLayer_Wall extends SYSprite {

	WYColor3B wyColor3B;
	FirstSceneLayerBo bo;

	public FirstSceneLayer_Wall(FirstSceneLayerBo bo,
			Texture2D texture, float x, float y,
			WYColor3B wyColor3B) {
		super(texture, x, y);
		this.bo = bo;
		this.wyColor3B = wyColor3B;
		setColor(wyColor3B);
		// In level 2, wallColor 0 to 5 selects the six pairs of ids 1 to 4; for example, 3 gives
		// color1 2 and color2 3. Other values leave the previous ids unchanged, and color3 is not
		// touched.
		if (CommonData.isLevel2) {
			if (CommonData.wallColor == 0) {
				CommonData.color1=1;
				CommonData.color2=2;
			} else  if (CommonData.wallColor == 1) {
				CommonData.color1=1;
				CommonData.color2=3;
			} else  if (CommonData.wallColor == 2) {
				CommonData.color1=1;
				CommonData.color2=4;
			} else  if (CommonData.wallColor == 3) {
				CommonData.color1=2;
				CommonData.color2=3;
			}else  if (CommonData.wallColor == 4) {
				CommonData.color1=2;
				CommonData.color2=4;
			}else  if (CommonData.wallColor == 5) {
				CommonData.color1=3;
				CommonData.color2=4;
			}
		} else {
			// Any level other than 2 uses three ids. Only wallColor 0 to 2 is handled, giving
			// {1,2,3}, {1,2,4} and {2,3,4}.
			if (CommonData.wallColor == 0) {
				CommonData.color1=1;
				CommonData.color2=2;
				CommonData.color3=3;
			} else  if (CommonData.wallColor == 1) {
				CommonData.color1=1;
				CommonData.color2=2;
				CommonData.color3=4;
			}else  if (CommonData.wallColor == 2) {
				CommonData.color1=2;
				CommonData.color2=3;
				CommonData.color3=4;
			}
		}
	}
}
