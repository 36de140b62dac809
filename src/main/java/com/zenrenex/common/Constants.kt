/*
 * Shared string, number and pattern constants; the registration and password-reset web addresses
 * each come as a pair told apart by the _EN and _AR suffixes, while the address for editing
 * details has one form for both.
 */
package com.zenrenex.common

const val EXTRA_LANGUAGE_CHANGED = "language_changed"

const val DURATION = 500L

const val REGISTER_URL_EN = "https://www.evdara.sa/wps/portal/individuals/static/register/!ut/p/z1/04_iUlDg4tKPAFJABjKBwtGPykssy0xPLMnMz0vM0Y_Qj4wyizd1DnD2tPA1NnQPCDU3MHIzN_FyNvN2D7Mw0Q_Hq8DAXD-KGP0GOICjAXH68SiIwm-8FyELghOLgJZE4VUG8iYhiwpyQ0MjKl0zAdhYMyg!/dz/d5/L0lHSkovd0RNQUZrQUVnQSEhLzROVkUvZW4!/"
const val REGISTER_URL_AR = "https://www.evdara.sa/wps/portal/individuals/static/register/!ut/p/z1/04_iUlDg4tKPAFJABjKBwtGPykssy0xPLMnMz0vM0Y_Qj4wyizd1DnD2tPA1NnQPCDU3MHIzN_FyNvN2D7Mw0Q_Hq8DAXD-KGP0GOICjAXH68SiIwm-8F2ELovAqAXmRkCXBqXn6BbmhoRGVwQHpjoqKAJ_Z34g!/dz/d5/L0lHSkovd0RNQU5rQUVnQSEhLzROVkUvYXI!/"
/**
 * The pattern accepts one or more ASCII letters, digits or spaces, so with matches() "Ab 12"
 * passes while "" fails (the + needs at least one character) and "a-b" fails (the dash is not
 * listed).
 */
val ALPHANUMERIC_REGEX = Regex("[a-zA-Z0-9 ]+")
const val FORGOT_PASSWORD_URL_EN = "https://www.evdara.sa/wps/portal/individuals/static/resetpassword/!ut/p/z1/04_iUlDgAgL9CCADyEQmiOToR-UllmWmJ5Zk5ucl5uhH6EdGmcWbOgc4e1r4Ghu6B4SaGxi5mZt4OZt5u4eZGOt76UfhVxCcmqdfkB2oCABWxdmh/"
const val FORGOT_PASSWORD_URL_AR = "https://www.evdara.sa/wps/portal/individuals/static/resetpassword/!ut/p/z1/04_iUlDgAgL9CCADyEQmiOToR-UllmWmJ5Zk5ucl5uhH6EdGmcWbOgc4e1r4Ghu6B4SaGxi5mZt4OZt5u4eZGOuH41VgYK4fRYx-AxzA0YA4_XgUROE33ouQBcGpeUBLovAqA3mTkEUFuaGhEZWumQCa3Cho/dz/d5/L0lHSkovd0RNQUZrQUVnQSEhLzROVkUvYXI!/"
const val EDIT_MY_DETAILS_URL = "https://www.evdara.sa/portal/landing.html"
