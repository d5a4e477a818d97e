/*
 * Tests a point against a polygon given as an ordered vertex list, closed by joining the last
 * vertex back to the first. One method counts crossings of a rightward ray for the inside test,
 * the other checks whether the point lies on any edge.
 */
package com.talvalia.lib.core.utils;

import android.graphics.Point;

import java.util.List;

/**
 * 点是否在区域
 */
public class RectUtils {

	/**
	 * 判断 点 point 是否在 由点数组 polyPoints 组成的多边形内。
	 * 返回值为 TRUE （真）在多边形内，否则为 FALSE （假）不在多边形内
	 */
	public static boolean isPolygonContainsPoint(List<Point> polyPoints, Point point) {
		//向右射线与各边的交点个数
		int count = 0;
		//顶点数组的长度
		int sides = polyPoints.size();
		for (int i = 0; i < sides; i++) {
			//当前边的两个端点
			Point pI = polyPoints.get(i);
			// The modulo closes the polygon: with 4 vertices, i = 3 pairs with vertex 0.
			Point pJ = polyPoints.get((i + 1) % sides);
			//水平边不计，point.y 须在 [min, max) 区间内
			if (pI.y == pJ.y || point.y < Math.min(pI.y, pJ.y) || point.y >= Math.max(pI.y, pJ.y)) {
				continue;
			}
			//交点的x坐标
			double x = (double) (point.y - pI.y) * (pJ.x - pI.x) / (pJ.y - pI.y) + pI.x;
			if (x > point.x) {
				count++;
			}
		}
		//交点个数为奇数时在多边形内
		return count % 2 == 1;
	}

	/**
	 * 判断一个点是否在多边形的边上
	 */
	public static boolean isPointInPolygonBoundary(List<Point> polyPoints, Point point) {
		//顶点数组长度
		int sides = polyPoints.size();
		for (int i = 0; i < sides; i++) {
			Point pI = polyPoints.get(i);
			Point pJ = polyPoints.get((i + 1) % sides);
			if ((point.y >= Math.min(pI.y, pJ.y)) && (point.y <= Math.max(pI.y, pJ.y))) {
				if (pI.y == pJ.y) {
					//重合
					double left = Math.min(pI.x, pJ.x);
					double right = Math.max(pI.x, pJ.x);
					if (point.x >= left && point.x <= right) {
						return true;
					}
				} else {
					//point实际x坐标
					double x = pI.x + (double) (point.y - pI.y) * (pJ.x - pI.x) / (pJ.y - pI.y);
					// Exact double equality, so only points whose computed x matches exactly count
					// as on the edge.
					if (x == point.x)
						return true;
				}
			}
		}
		return false;
	}
}
