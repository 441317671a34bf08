// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.LogoPosition (where MapView puts its logo).
// Called members only (the constant keeps the SDK's spelling).
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionRightBottom
}
