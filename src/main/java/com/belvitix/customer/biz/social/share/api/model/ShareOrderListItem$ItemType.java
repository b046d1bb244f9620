package com.belvitix.customer.biz.social.share.api.model;
