// Stand-in for the vendor's type (not to be had here); the stand-in space passes none.
package com.j_spaces.core;

public class SpaceContext {
}
