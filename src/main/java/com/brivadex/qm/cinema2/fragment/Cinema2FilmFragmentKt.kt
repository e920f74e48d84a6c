/*
 * Declares two private top-level string keys, visible only inside this file.
 */
package com.brivadex.qm.cinema2.fragment

private val ARG_PARAM1 = "param1"
private val ARG_PARAM2 = "param2"
