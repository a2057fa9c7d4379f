// Stand-in for the vendor's type (not to be had here): the stand-in space offers no admin calls.
package com.j_spaces.core.admin;

public interface IRemoteJSpaceAdmin {
}
