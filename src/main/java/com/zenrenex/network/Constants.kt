/*
 * Shared HTTP header names, including custom client headers for nonce, id, instance id and app
 * version, plus the JSON, binary and PDF media types.
 */
package com.zenrenex.network

const val HEADER_CONNECTION = "Connection"
const val HEADER_CONTENT_TYPE = "Content-Type"
const val HEADER_ACCEPT = "Accept"
const val HEADER_USER_AGENT = "User-Agent"
const val HEADER_AUTHORIZATION = "Authorization"
const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"
const val HEADER_CLIENT_NONCE = "ClientNonce"
const val HEADER_CLIENT_ID = "ClientId"
const val HEADER_CLIENT_INSTANCE_ID = "ClientInstanceId"
const val HEADER_CLIENT_APP_VERSION = "ClientAppVersion"

const val JSON = "application/json"
const val OCTET_STREAM = "application/octet-stream"
const val PDF = "application/pdf"
