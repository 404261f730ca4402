/*
 * Empty marker class whose only content is the BindingBuildInfo annotation.
 */
package com.nortazo;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
