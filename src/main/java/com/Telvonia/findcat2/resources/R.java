package com.Telvonia.findcat2.resources;

/** Resource ids */
public final class R {
	/** drawable resources */
	public static final class drawable {
		public static final int notify_icon_small = 0x7f05000c;
	}
	/** raw resources */
	public static final class raw {
		public static final int boing = 0x7f090000;
	}
}
