package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment (not used here: the app is on AndroidX). ARouter's
 * route compiler looks this name up while it sorts routes by type; nothing runs it.
 */
public class Fragment {
}
