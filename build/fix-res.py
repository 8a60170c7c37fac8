"""Rewrites a copy of an AAR's res/ so that Debian's aapt 1 and its framework-res.apk (API 29) read
it: folders for API levels above 29 go; <id name="x"/> becomes <item name="x" type="id"/>; each
@macro/name is replaced by the macro's value and the <macro> tags go; an android: attr that a
declare-styleable gives a format (constraintlayout's android:translationX/Y/Z) loses the format and
is kept once; a <dimen> given as a fraction becomes <item type="dimen">; layouts declare the ids they name (@+id); android: attrs that API 29 lacks (the second argument
lists those it has) go from styles, and in styleables become local attrs named android_<name>, so
that the R fields the library's code reads (Styleable_android_<name>) exist."""
import pathlib, re, shutil, sys

root = pathlib.Path(sys.argv[1])
known = set(pathlib.Path(sys.argv[2]).read_text().split())
for folder in list(root.iterdir()):
    level = re.search(r'-v(\d+)$', folder.name)
    if level and int(level.group(1)) > 29:
        shutil.rmtree(folder)
for path in root.glob('layout*/*.xml'):
    text = path.read_text(encoding='utf-8')
    path.write_text(text.replace('"@id/', '"@+id/'), encoding='utf-8')
macros = {}
missing = set()
for path in root.glob('values*/*.xml'):
    for name, value in re.findall(r'<macro name="([^"]*)"\s*>(.*?)</macro>', path.read_text(encoding='utf-8'), flags=re.S):
        macros[name] = value.strip()
for path in root.glob('*/*.xml'):
    text = path.read_text(encoding='utf-8')
    new = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
    if new != text:
        path.write_text(new, encoding='utf-8')

for path in root.glob('values*/*.xml'):
    text = path.read_text(encoding='utf-8')
    new = re.sub(r'<id name="([^"]*)"\s*/>', r'<item name="\1" type="id"/>', text)
    new = re.sub(r'<id name="([^"]*)"\s*>\s*</id>', r'<item name="\1" type="id"/>', new)
    new = re.sub(r'<macro\b[^>]*/>|<macro\b.*?</macro>', '', new, flags=re.S)

    new = re.sub(r'<dimen name="([^"]*)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"\s*/>', r'<attr name="\1"/>', new)

    def local_attr(m):
        if m.group(1) in known:
            return m.group(0)
        missing.add(m.group(1))
        return m.group(0).replace('android:', 'android_')
    new = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', local_attr, new)
    new = re.sub(r'\s*<item name="android:(\w+)"\s*>[^<]*</item>',
                 lambda m: m.group(0) if m.group(1) in known else '', new)

    def dedupe(match):
        seen, lines = set(), []
        for line in match.group(0).split('\n'):
            attr = re.search(r'<attr name="(android:[^"]*)"\s*/>', line)
            if attr and attr.group(1) in seen:
                continue
            if attr:
                seen.add(attr.group(1))
            lines.append(line)
        return '\n'.join(lines)

    new = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, new, flags=re.S)
    if new != text:
        path.write_text(new, encoding='utf-8')
if missing:
    (root / 'values').mkdir(exist_ok=True)
    (root / 'values' / 'android_attrs_missing.xml').write_text(
        '<resources>\n' + ''.join(
            f'    <attr name="android_{name}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n'
            for name in sorted(missing)) + '</resources>\n', encoding='utf-8')
