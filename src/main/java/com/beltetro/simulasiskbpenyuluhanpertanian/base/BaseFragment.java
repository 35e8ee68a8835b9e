/*
 * Extends Fragment without adding any fields or methods of its own.
 */
package com.beltetro.simulasiskbpenyuluhanpertanian.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
