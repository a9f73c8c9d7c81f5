/*
 * Stand-in for OkGo 3.x's Progress (com.lzy.okgo), which no registry serves: how far a download
 * has got.
 */
package com.lzy.okgo.model;

/**
 * Only fraction here; OkGo's Progress also carries sizes and speed.
 */
public class Progress {
    /** Share of the body received, from 0 to 1. */
    public float fraction;
}
