/*
 * Implements the setting-service interface with an empty body and declares no members.
 */
package com.brivazo.base.comservice;

import com.brivazo.base.comservice.api.ISettingService;

class MGJSettingService implements ISettingService {

}
