package com.badlogic.gdx.backends.android;

/** Stand-in for libGDX's Android backend configuration: nothing to configure here. */
public class AndroidApplicationConfiguration {
}
