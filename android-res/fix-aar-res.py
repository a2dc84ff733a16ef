"""Makes an AAR's res/ readable by Debian's aapt2 and the API 29 framework-res.apk (in place):
- drops the folders for API 31 and later (they name framework attributes and colours that API 29 lacks);
- inlines <macro> values (a resource type that this aapt2 does not know) where @macro/x is used;
- drops android:lStar and the other framework attributes newer than API 29.
usage: fix-aar-res.py <res dir>"""
import os
import re
import shutil
import sys

res = sys.argv[1]
for d in os.listdir(res):
    if re.search(r'-v(3[1-9])(-|$)', d):
        shutil.rmtree(os.path.join(res, d))
files = [os.path.join(dp, f) for dp, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macros = {}
for f in files:
    text = open(f, encoding='utf-8').read()
    if '<macro' in text:
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
        open(f, 'w', encoding='utf-8').write(re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text))
NEWER = r'(lStar|windowSplashScreen\w*|accessibilityDataSensitive)'
for f in files:
    text = open(f, encoding='utf-8').read()
    fixed = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    fixed = re.sub(r'\s*<attr name="android:' + NEWER + r'"\s*/>', '', fixed)
    fixed = re.sub(r'\s*<item name="android:' + NEWER + r'">[^<]*</item>', '', fixed)
    fixed = re.sub(r'\s+android:' + NEWER + r'="[^"]*"', '', fixed)
    if fixed != text:
        open(f, 'w', encoding='utf-8').write(fixed)
