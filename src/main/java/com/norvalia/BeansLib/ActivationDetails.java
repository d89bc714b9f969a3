package com.norvalia.BeansLib;

/** One choice of a DTH activation list (box type, language or connection). */
public class ActivationDetails {
}
