package com.brivazo.transformersdk.util;
