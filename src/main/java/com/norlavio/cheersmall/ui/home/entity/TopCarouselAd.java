package com.norlavio.cheersmall.ui.home.entity;

import java.io.Serializable;

public class TopCarouselAd implements Serializable {
}
