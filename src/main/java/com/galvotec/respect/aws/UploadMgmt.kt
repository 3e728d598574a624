/*
 * Stage and outcome values that UploadViewModel posts inside UploadState as an upload job
 * progresses.
 */
package com.galvotec.respect.aws

enum class UploadMgmt {
    START,
    FETCH_CREDENTIAL,
    GET_CREDENTIAL,
    UPLOAD_TEMP,
    REQUEST_RESIZE,
    SUCCESS_RESIZE,
    RESIZE_COMPLETE,
    FAILED,
    POST_ACTION_SUCCESS,
    CLEAR,
    PROGRESS,
    CHECKING,
    ADDING,
    EXIST,
    DOES_NOT_EXIST
}
