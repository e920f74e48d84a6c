package com.brivadex.qm.cinema.fragment

/**
 * Argument keys; both are private, so only this file can use them.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
