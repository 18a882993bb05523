/*
 * Holds resource ids for the play and pause icons of express ads.
 */
package com.qq.e;

final class drawable {
		//播放
		public static final int gdt_ic_express_play = 0x7f080120;
		public static final int gdt_ic_express_pause = 0x7f08011f;
	}
