// Stand-in for weigan's LoopView selection listener (library not served).
package com.weigan.loopview;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
