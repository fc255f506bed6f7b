/*
 * Callback interface through which a component passes a new title string to its listener.
 */
package com.belrivel.business.interfaces;

/**
 * @Description: 修改标题监听
 */

public interface ChangeTitleListener {

    void upDataTitle(String title);
}
