/*
 * Holds the argument key used to pass a gas station type into the fragment.
 */
package com.brivadex.qm.gasdiscount.ui.fragment

private const val ARG_PARAM1 = "GasStationType"
