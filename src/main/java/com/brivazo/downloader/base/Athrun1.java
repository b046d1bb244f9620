package com.brivazo.downloader.base;
