package app.base.fragment

sealed class SealedBase
