/*
 * Holds a mutable integer position plus index, type, counter and value, and tests whether a point
 * lies inside a rectangle anchored at that position.
 */
package com.qq.e.comm.cfg.scda;

public class HitRegion {
	public int index = -1;
	public int type = 1;
	public int x = 0;
	public int y = 0;
	public int typeCount = 0;
	public int value = 0;

	public HitRegion() {

    }

	public HitRegion(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getType() {
		return type;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public void setType(int type) {
		// Switching to a different type restarts the counter, while setting the same type keeps
		// it.
		if (this.type != type)
			this.typeCount = 0;
		this.type = type;
	}

	public int getValue() {
		return value;
	}

	public int moveY(int vy) {
    	this.y = this.y + vy;
    	return this.y;
    }

    public int moveX(int vx) {
    	this.x = this.x + vx;
    	return this.x;
    }

	public boolean isTypeOne() {
		return type == 1;
	}

	public int addTypeCount(int type) {
		this.typeCount += type;
		return typeCount;
	}

	/**
	 * Bounds are strict: with x = 10 and width 5, px 11 to 14 hit while 10 and 15 miss.
	 */
	public boolean hitTest(int px, int py, int width, int height) {
		boolean hitX = false;
		boolean hitY = false;
		hitX = (px > x && px < x + width);
		hitY = (py > y && py < y + height);
		return (hitX && hitY);
	}

}
