package com.brivazo.transformer.utils.manager;
