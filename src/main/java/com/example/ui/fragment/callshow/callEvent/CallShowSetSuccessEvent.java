/*
 * Marker event with no fields; its type alone is the signal.
 */
package com.example.ui.fragment.callshow.callEvent;

public class CallShowSetSuccessEvent {
}
