/*
 * Defines two file-private string keys, "param1" and "param2", for arguments.
 */
package com.brivadex.qm.cinema2.fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
