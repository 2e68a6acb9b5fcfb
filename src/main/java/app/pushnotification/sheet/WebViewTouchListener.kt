/*
 * Decides, for each touch on the sheet's web view, whether the parent views may intercept the
 * gesture. A drag inside the page then scrolls the page until it is back at its top, after which
 * the parents can take the drag over. The listener never consumes an event, and the mode is fixed
 * when the listener is built.
 */
package app.pushnotification.sheet

import android.view.MotionEvent
import android.view.View

class WebViewTouchListener  constructor(val owner: PushNotificationSheet, val mode: Int): View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Mode 0 always lets the parent intercept; other modes keep the gesture while the web view can scroll up
        when (mode) {
            0 -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        println("lyNotch ACTION_DOWN FALSE")
                        owner.binding!!.webView.requestDisallowInterceptTouchEvent(false)
                    }

                    MotionEvent.ACTION_UP -> {
                        println("lyNotch ACTION_DOWN FALSE")
                        owner.binding!!.webView.requestDisallowInterceptTouchEvent(false)
                    }
                }
                v.performClick()
                // Returning false leaves the event unconsumed, so the web view still handles its
                // own scrolling and taps.
                return false
            }

            else -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        println("WEBVIEW ACTION_DOWN_DISALLOW TRUE")
                        owner.binding!!.webView.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // canScrollVertically(-1) is true only while the page is scrolled below
                        // its top; at scrollY 0 it is false, and the parents may intercept the
                        // upward-content drag.
                        val canScrollVertical = owner.binding!!.webView.canScrollVertically(-1)
                        println("canScrollVertical $canScrollVertical")
                        if (canScrollVertical) {
                            println("WEBVIEW ACTION_MOVE_DISALLOW TRUE")
                            owner.binding!!.webView.requestDisallowInterceptTouchEvent(true)
                        } else {
                            println("WEBVIEW ACTION_MOVE_DSALLOW FALSE")
                            owner.binding!!.webView.requestDisallowInterceptTouchEvent(false)
                        }
                        System.currentTimeMillis()
                    }
                }
                v.performClick()
                return false
            }

        }
    }



}
