/*
 * Extends EngineEventBase without adding any methods of its own.
 */
package com.lanmefen.sdkengine.listener;

import rtcengine.EngineEventBase;

public interface UCloudRtcEngineBaseEvent extends EngineEventBase {}
