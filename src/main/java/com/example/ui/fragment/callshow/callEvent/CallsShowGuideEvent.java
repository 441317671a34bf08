/*
 * Marker event with no fields; receivers react to its type alone.
 */
package com.example.ui.fragment.callshow.callEvent;

public class CallsShowGuideEvent {
}
