package com.tortario.ui;

import com.tortario.ui.databinding.WbdlDataBindingMapper;

/**
 * The shared UI library's binding mapper under the name the video module's mapper uses; like
 * WbdlDataBindingMapper, it binds no layout.
 */
public class WbdlBindingMapper extends WbdlDataBindingMapper {
}
