package com.brivazo.imsdk.constants;
